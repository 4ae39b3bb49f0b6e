package konfetti

import android.content.Context
import androidx.compose.runtime.staticCompositionLocalOf
import app.glyph.GameCommand
import app.glyph.GameKonfettiConfig
import gaming.GamingModeViewModel
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.emitter.Emitter
import overlay.SymbolBurstSpec

/** The game konfetti of the screen; the default reads the stored konfetti settings. */
val LocalGameKonfetti = staticCompositionLocalOf { GameKonfetti() }

/**
 * Turns game events into konfetti bursts, as the stored konfetti settings ("game_konfetti_config"
 * in game_konfetti_prefs) say: which event sets them off, and how they fly.
 */
class GameKonfetti {
    private val json = Json { ignoreUnknownKeys = true }

    /** One burst for each game event of [viewModel] that the settings' trigger names, while enabled. */
    fun bursts(viewModel: GamingModeViewModel): Flow<GameKonfettiBurst> =
        viewModel.gameEvents
            .map { event -> event to load(viewModel.getApplication()) }
            .filter { (event, config) -> config.enabled && config.trigger == event }
            .map { (_, config) -> GameKonfettiBurst(config) }

    /** The stored settings, read anew for each event; missing or unreadable ones give the defaults. */
    private fun load(context: Context): GameKonfettiConfig {
        val stored = context.getSharedPreferences("game_konfetti_prefs", Context.MODE_PRIVATE)
            .getString("game_konfetti_config", null) ?: return GameKonfettiConfig()
        return try {
            json.decodeFromString(GameKonfettiConfig.serializer(), stored)
        } catch (e: Exception) {
            GameKonfettiConfig()
        }
    }
}

/** One konfetti burst of [config]: konfetti parties, or a letter burst. */
class GameKonfettiBurst(private val config: GameKonfettiConfig) {

    /** The letter burst this is (drawn in white), or null for plain konfetti. */
    val symbolBurst: SymbolBurstSpec?
        get() = if (config.isLetterBurst && config.letterBurstChar.isNotEmpty()) {
            SymbolBurstSpec(
                config.letterBurstChar,
                emptyList(),
                config.letterBurstExplodePreset,
                config.letterBurstParticleCount,
                config.letterBurstFormationMs + config.letterBurstHoldMs.toInt(),
                LETTER_SIZE,
            )
        } else {
            null
        }

    /**
     * The konfetti parties in [colors] (ARGB); none for a letter burst. The "EXPLODE" preset bursts
     * from the centre in every direction; otherwise the stored angle and spread aim it from the top.
     */
    fun toParties(context: Context, colors: List<Int>): List<Party> {
        if (config.isLetterBurst) return emptyList()
        val explode = config.usePreset && config.selectedPreset == "EXPLODE"
        return listOf(
            Party(
                angle = config.angle,
                spread = if (explode) 360 else config.spread,
                speed = config.speed,
                maxSpeed = config.maxSpeed,
                damping = config.damping,
                colors = colors,
                timeToLive = config.timeToLive,
                position = if (explode) Position.Relative(0.5, 0.5) else Position.Relative(0.5, 0.0),
                emitter = Emitter(config.emitterDurationMs, TimeUnit.MILLISECONDS)
                    .perSecond(config.emitterAmountPerSecond),
            )
        )
    }

    private companion object {
        const val LETTER_SIZE = 24f
    }
}
