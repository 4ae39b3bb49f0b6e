/*
 * Checks SystemColor's conversion to a packed ARGB Long, both from hue, saturation, value and
 * alpha and from its one-Int constructor.
 */
package app.systems2

import org.junit.Assert.assertEquals
import org.junit.Test

class SystemColorTest {

    @Test
    fun hsvBecomesPackedArgbWithHueWrappedAndComponentsClamped() {
        assertEquals(0xFF00FF00L, SystemColor(120f, 1f, 1f, 1f).toArgb())
        // A hue of 360 wraps to 0, which gives red.
        assertEquals(0xFFFF0000L, SystemColor(360f, 1f, 1f, 1f).toArgb())
        // Value 0.8 gives a top channel of 0.8 × 255 = 204 (0xCC); half saturation gives 0.4 × 255
        // = 102 (0x66) for the other two.
        assertEquals(0xFFCC6666L, SystemColor(0f, 0.5f, 0.8f, 1f).toArgb())
        // Saturation 2 is clamped to 1, which gives pure blue at 240.
        assertEquals(0xFF0000FFL, SystemColor(240f, 2f, 1f, 1f).toArgb())
    }

    @Test
    fun theDefaultColourIsWhiteAndOnlyTheAlphaBitMakesItOpaque() {
        // 7 and 15 differ only in the bit worth 8, which alone turns alpha from 0 to full; both
        // are white.
        assertEquals(0x00FFFFFFL, SystemColor(7).toArgb())
        assertEquals(0xFFFFFFFFL, SystemColor(15).toArgb())
    }
}
