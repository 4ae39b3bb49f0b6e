/*
 * Checks three things: ThemeLooks' lookup, where an id must match exactly, case included, or
 * fjordLook is returned; PaletteFactory's choice of text colour on the accent and status colours;
 * and that lookPalette returns a look's own colors unless the look carries a focus override.
 */
package app.ixtelor.theme

import androidx.compose.ui.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class ThemeLooksTest {

    @Test
    fun aLookIsFoundByItsExactIdAndAnyOtherIdGetsFjord() {
        assertEquals("grove", ThemeLooks.findLook("grove").lookId)
        assertSame(ThemeLooks.fjordLook, ThemeLooks.findLook("Grove"))
        assertSame(ThemeLooks.fjordLook, ThemeLooks.byId(""))
    }

    @Test
    fun textOnTheAccentAndStatusColoursIsWhicheverOfDarkAndWhiteReadsBetter() {
        assertEquals(Color(0xFF14100C), ThemeLooks.findLook("night").colors.onAccent)
        val deep = PaletteFactory.createPalette(
            background = 0xFF000000, surface = 0xFF121212, raised = 0xFF1E1E1E, overlay = 0xFF424242,
            muted = 0xFFFFFFFF, primary = 0xFFC8C8C8, secondary = 0xFFA0A0A0, border = 0xFF1E3A8A,
            focus = 0xFFFFFFFF, statusBackground = 0xFF7A0010, statusText = 0xFF7EE0A0,
        )
        assertEquals(Color.White, deep.onAccent)
        assertEquals(Color.White, deep.onDanger)
        assertEquals(0.78f, deep.scrim.alpha, 0.01f)
    }

    @Test
    fun aFocusOverrideReplacesOnlyTheFocusColour() {
        // Without an override, lookPalette hands back the look's colors object itself; with one,
        // it returns an equal copy that differs only in focus.
        assertSame(ThemeLooks.forgeLook.colors, PaletteFactory.lookPalette(ThemeLooks.forgeLook))
        val look = ThemeLooks.forgeLook.copy(focusColor = Color.Red)
        assertEquals(look.colors.copy(focus = Color.Red), PaletteFactory.lookPalette(look))
    }
}
