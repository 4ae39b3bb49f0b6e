/*
 * Checks that a game start reaches the konfetti bursts in the form the process's konfetti settings
 * store is set to. Each case saves a config into the shared store and subscribes to the first
 * burst GameKonfetti emits for a GamingModeViewModel. It then selects one game and starts another,
 * and compares the awaited burst with what the store itself builds. The order is fixed: save, then
 * subscribe, then the game events, then await.
 */
package konfetti

import android.os.Looper
import app.glyph.GameCommand
import app.glyph.GameKonfettiConfig
import brian.home.BrirevanApplication
import core.ActivityEntryPoint
import dagger.hilt.android.EntryPointAccessors
import gaming.GamingModeViewModel
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.models.Shape
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The game konfetti: bursts built by the process's konfetti settings store, for the event its trigger names. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class GameKonfettiTest {
    @Test
    fun aTriggeredGameEventBurstsAsTheStoreSays() = runBlocking {
        val application = RuntimeEnvironment.getApplication()
        val store = EntryPointAccessors.fromApplication(application, ActivityEntryPoint::class.java).gameKonfettiManager()
        val viewModel = GamingModeViewModel(application)
        val colors = listOf(0xFFFF0000.toInt(), 0xFF00FF00.toInt())
        // Saves before subscribing, so the burst collected afterwards is built from this config
        // rather than the previous case's.
        suspend fun burstFor(config: GameKonfettiConfig, path: String): GameKonfettiBurst {
            store.saveConfig(config)
            // UNDISPATCHED runs the collector up to its first suspension right away, so the flow
            // is already collected when the game events below fire. A default start inside
            // runBlocking would not begin until the events had been sent, and those events could
            // be missed.
            val burst = async(start = CoroutineStart.UNDISPATCHED) { GameKonfetti().bursts(viewModel).first() }
            // A different game is selected first. The assertions below expect the letter of the
            // started path ("Z" for zelda.sfc), not of this one.
            viewModel.onGameSelected("/roms/snes/other.sfc")
            viewModel.onGameStarted(path)
            return burst.await()
        }

        // Preset mode with LETTER_BURST yields a symbol burst instead of parties. So toParties is
        // null, the symbol is "Z" from zelda.sfc, and the colors pass through as given.
        val letters = burstFor(GameKonfettiConfig(trigger = GameCommand.GAME_START, selectedPreset = "LETTER_BURST"), "/roms/snes/zelda.sfc")
        assertNull(letters.toParties(application, colors))
        assertEquals("Z", letters.symbolBurst?.symbol)
        assertEquals(colors, letters.symbolBurst?.colors)

        // With usePreset off, the burst is plain confetti: parties as the store builds them, and
        // no symbol burst.
        val confetti = burstFor(GameKonfettiConfig(usePreset = false), "/roms/snes/zelda.sfc")
        // The store's three parties (from the top, rising, and the reverse angle); emitters compare by identity.
        val parties = confetti.toParties(application, colors)!!.map { it.angle to it.position }
        // The reference is the store's own createParticles for the same colors with null as its
        // second argument. The lists compare pair by pair, so their order must match too.
        assertEquals(store.createParticles(colors, null).map { (it as Party).angle to it.position }, parties)
        assertNull(confetti.symbolBurst)

        // useCharShape gives every party exactly one shape, a drawable one. single() also fails if
        // a party has more than one.
        val shaped = burstFor(GameKonfettiConfig(usePreset = false, useCharShape = true), "/roms/snes/zelda.sfc")
        assertTrue(shaped.toParties(application, colors)!!.all { it.shapes.single() is Shape.DrawableShape })
        // The store's state writes notify Compose through the main looper; those run before the next test.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
