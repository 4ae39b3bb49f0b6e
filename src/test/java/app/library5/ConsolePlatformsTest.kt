/*
 * The first test checks how ConsolePlatforms.findPlatform resolves a name. Aliases and letter case
 * lead to one platform, and an unknown name gets a generated Cardboard case: its label is the name
 * in upper case cut to six characters, and its text must reach a contrast of at least 3.0 against
 * its band. The second test checks how ConsolePlatforms.resolveColor picks a colour for each body:
 * the plastic, the accent, the default, or a blend.
 */
package app.library5

import androidx.compose.ui.graphics.Color
import app.ixtelor.theme.contrastRatio
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ConsolePlatformsTest {

    @Test
    fun aliasesAndCaseFindOnePlatformAndUnknownSystemsGetAGeneratedReadableCase() {
        assertEquals(ConsolePlatforms.findPlatform("ps1"), ConsolePlatforms.findPlatform("PSX"))
        // The label comes from the platform, not from the name asked for: "psx" yields "PS1".
        assertEquals("PS1", ConsolePlatforms.findPlatform("psx").shortLabel)

        for (name in listOf("supergrafx", "msx2", "vectrex", "colecovision", "intellivision")) {
            val case = ConsolePlatforms.findPlatform(name)
            assertEquals(FavoriteCountValue.Cardboard, case.body)
            // For example, "colecovision" becomes "COLECO", while "msx2" is shorter than six
            // characters and stays "MSX2".
            assertEquals(name.uppercase().take(6), case.shortLabel)
            // The name is passed as the failure message, so a failing case names its system.
            assertTrue(name, contrastRatio(case.text, case.band) >= 3.0)
        }
    }

    @Test
    fun eachBodyResolvesItsColourByItsOwnRule() {
        val accent = Color.Red
        val default = Color.Blue
        val opaque = ConsolePlatforms.findPlatform("ps2")
        val clear = ConsolePlatforms.findPlatform("psp")
        val cardboard = ConsolePlatforms.findPlatform("gba")
        val translucent = ConsolePlatforms.findPlatform("ps3")

        // Opaque ignores the accent. Clear and cardboard take the accent, or the default when the
        // accent is null. Translucent blends with the accent, or keeps its plastic when there is
        // none.
        assertEquals(opaque.plastic, ConsolePlatforms.resolveColor(opaque, accent, default))
        assertEquals(accent, ConsolePlatforms.resolveColor(clear, accent, default))
        assertEquals(default, ConsolePlatforms.resolveColor(clear, null, default))
        assertEquals(accent, ConsolePlatforms.resolveColor(cardboard, accent, default))
        assertEquals(default, ConsolePlatforms.resolveColor(cardboard, null, default))
        val blended = ConsolePlatforms.resolveColor(translucent, accent, default)
        // The blend must differ from both inputs, and red above green shows the red accent carried
        // into it.
        assertTrue(blended != accent && blended != translucent.plastic && blended.red > blended.green)
        assertEquals(translucent.plastic, ConsolePlatforms.resolveColor(translucent, null, default))
    }
}
