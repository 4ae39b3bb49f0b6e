package konfetti

import android.content.Context
import androidx.compose.runtime.staticCompositionLocalOf
import app.glyph.GameKonfettiConfig
import app.glyph.KonfettiPresets
import app.launcher4.ConfettiConfigStore
import core.ActivityEntryPoint
import dagger.hilt.android.EntryPointAccessors
import gaming.GamingModeViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import nl.dionsegijn.konfetti.core.Party
import overlay.SymbolBurstSpec

/** The game konfetti of the screen; the default reads the process's konfetti settings store. */
val LocalGameKonfetti = staticCompositionLocalOf { GameKonfetti() }

/**
 * Turns game events into konfetti bursts, as the konfetti settings store ([ConfettiConfigStore],
 * "game_konfetti_config" in game_konfetti_prefs) says: which event sets them off, and how they fly.
 */
class GameKonfetti {
    /** One burst for each game event of [viewModel] that the settings' trigger names, while enabled. */
    fun bursts(viewModel: GamingModeViewModel): Flow<GameKonfettiBurst> {
        val store = EntryPointAccessors.fromApplication(viewModel.getApplication(), ActivityEntryPoint::class.java)
            .gameKonfettiManager()
        return viewModel.gameEvents
            .filter { event -> store.config.enabled && store.config.trigger == event.trigger }
            .map { event -> GameKonfettiBurst(store, event.path) }
    }
}

/** One konfetti burst of the settings in [store], for the game whose file is [path]: parties, or a letter burst. */
class GameKonfettiBurst(private val store: ConfettiConfigStore, private val path: String?) {
    private val config: GameKonfettiConfig = store.config
    private var colors: List<Int> = emptyList()

    /**
     * The konfetti parties that the store builds in [colors] (ARGB), shaped as the game file's first
     * character (else "G") when the settings say so; null, as the overlay reads no konfetti, when the store builds
     * none (a letter burst, which takes the same colours: [symbolBurst] reads them after this call), so that no
     * empty konfetti view waits for an end that never comes.
     */
    @Suppress("UNCHECKED_CAST")
    fun toParties(context: Context, colors: List<Int>): List<Party>? {
        this.colors = colors
        val shape = if (config.useCharShape) {
            KonfettiPresets.letterShape(context, path?.substringAfterLast('/')?.firstOrNull()?.uppercaseChar() ?: 'G')
        } else {
            null
        }
        return (store.createParticles(colors, shape) as List<Party>).ifEmpty { null }
    }

    /**
     * The letter burst this is, or null for plain konfetti: the configured character when it is a
     * letter or digit, else the first letter or digit of the game's file name, else "A".
     */
    val symbolBurst: SymbolBurstSpec?
        get() = if (config.isLetterBurst) {
            SymbolBurstSpec(
                letter().toString(),
                colors,
                config.letterBurstExplodePreset,
                config.letterBurstParticleCount,
                config.letterBurstFormationMs + config.letterBurstHoldMs.toInt(),
                LETTER_SIZE,
            )
        } else {
            null
        }

    private fun letter(): Char {
        val configured = config.letterBurstChar.firstOrNull()?.uppercaseChar()
        if (configured != null && configured.isLetterOrDigit()) return configured
        return path?.substringAfterLast('/')?.firstOrNull { it.isLetterOrDigit() }?.uppercaseChar() ?: 'A'
    }

    private companion object {
        const val LETTER_SIZE = 24f
    }
}
