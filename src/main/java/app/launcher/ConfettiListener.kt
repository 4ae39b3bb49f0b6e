package app.launcher

import app.glyph.GameKonfettiConfig
import nl.dionsegijn.konfetti.core.models.Shape

/**
 * The game konfetti's settings as the konfetti editor and the game events reach them (the managers' gameKonfettiManager):
 * the konfetti settings store, [app.launcher4.ConfettiConfigStore], under the names these callers give its members.
 */
interface ConfettiListener {
    fun saveConfig(config: GameKonfettiConfig)

    fun createParticles(colors: List<*>, onlyShape: Shape?): List<*>

    /** An edited config: stored, and used by the next burst. */
    fun onConfigChanged(config: GameKonfettiConfig) = saveConfig(config)

    /** The parties of the stored settings in [colors], shaped as [onlyShape] when given. */
    fun createParties(colors: List<*>, onlyShape: Shape?): List<*> = createParticles(colors, onlyShape)
}
