/*
 * Holds serializable settings for a confetti effect fired by a game command, using either a named
 * preset or manual particle values, plus letter-burst timings.
 */
package app.glyph

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization can decode input that omits any field.
 */
@Serializable
data class GameKonfettiConfig(
    val enabled: Boolean = true,
    val trigger: GameCommand = GameCommand.GAME_START,
    val usePreset: Boolean = true,
    val selectedPreset: String = "EXPLODE",

    val useCharShape: Boolean = false,
    val speed: Float = 10f,
    val maxSpeed: Float = 30f,
    val damping: Float = 0.9f,
    val angle: Int = 270,
    val spread: Int = 120,
    val timeToLive: Long = 3000,
    val emitterDurationMs: Long = 2000,
    val emitterAmountPerSecond: Int = 30,

    val letterBurstChar: String = "",
    val letterBurstExplodePreset: String = "EXPLODE",
    val letterBurstFormationMs: Int = 1200,
    val letterBurstHoldMs: Long = 400,
    val letterBurstParticleCount: Int = 100
) {
    /**
     * True only when preset mode is on and the name matches exactly, so usePreset false with
     * "LETTER_BURST" selected gives false.
     */
    val isLetterBurst: Boolean get() = usePreset && selectedPreset == "LETTER_BURST"

    companion object
}
