package app.launcher4

import androidx.compose.runtime.mutableStateOf
import app.glyph.GameKonfettiConfig
import java.util.concurrent.TimeUnit
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig
import nl.dionsegijn.konfetti.core.models.Shape
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The konfetti store's bursts: the manual settings give three parties (from the top, rising, and at the reverse
 * angle) emitting the set amount per second as konfetti counts it, in squares and circles unless one shape is asked
 * for; the letter burst builds none.
 */
class ConfettiConfigStoreTest {

    @Test
    fun theManualSettingsEmitTheirRateAtThreeAnglesAndTheLetterBurstNone() {
        val store = ConfettiConfigStore()
        store.configState = mutableStateOf(GameKonfettiConfig(usePreset = false, angle = 300, emitterAmountPerSecond = 100))
        val colors = listOf(0xFFFF0000.toInt())
        @Suppress("UNCHECKED_CAST")
        val parties = store.createParticles(colors, null) as List<Party>
        assertEquals(listOf(300, 300, 120), parties.map { it.angle })
        // konfetti reads amountPerMs as the seconds between two particles (its perSecond sets it).
        val hundredPerSecond = EmitterConfig(Emitter(2000, TimeUnit.MILLISECONDS)).perSecond(100).amountPerMs
        assertEquals(hundredPerSecond, parties[0].emitter.amountPerMs, 0f)
        assertEquals(listOf(Shape.Square, Shape.Circle), parties[0].shapes)
        assertEquals(listOf(Shape.Circle), (store.createParticles(colors, Shape.Circle)[0] as Party).shapes)

        store.configState.value = GameKonfettiConfig(selectedPreset = "LETTER_BURST")
        assertTrue(store.createParticles(colors, null).isEmpty())
    }
}
