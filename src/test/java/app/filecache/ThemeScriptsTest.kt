/*
 * Checks ThemeScripts on three things: its name check, its search for the line that copies themes,
 * and stamping one theme name into the bundled script that it loads from the app.
 */
package app.filecache

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ThemeScriptsTest {

    /**
     * The copy command is on the second line, and findCopyLine numbers lines from 1.
     */
    private val script = "#!/system/bin/sh\n" +
        "setsid sh -c 'for theme in /sdcard/Android/data/org.es_de.frontend/files/themes/*; do cp -R \"\$theme\" /sdcard/ES-DE/themes/; done'\n" +
        "echo end\n"

    @Test
    fun onlyAPlainOneWordNameOfAtMost64CharactersIsAcceptedAndAnEmptyOneMeansLeaveTheScript() {
        assertEquals(OnlyFieldError.Ok, ThemeScripts.validateName(""))
        assertEquals(OnlyFieldError.Ok, ThemeScripts.validateName("art-book_next.v2"))
        assertEquals(OnlyFieldError.BadCharacters, ThemeScripts.validateName("x; rm -rf /"))
        // Characters are checked before length: this 73-character name with a space is
        // BadCharacters, not TooLong.
        assertEquals(OnlyFieldError.BadCharacters, ThemeScripts.validateName("a b" + "c".repeat(70)))
        // 65 is the first length refused.
        assertEquals(OnlyFieldError.TooLong, ThemeScripts.validateName("c".repeat(65)))
        // These pass the character check but are still refused as NotAName.
        for (name in listOf(".", "..", "-R")) assertEquals(OnlyFieldError.NotAName, ThemeScripts.validateName(name))
    }

    @Test
    fun theCopyLineIsFoundInTheOriginalAndInThePerThemeFormAndMayBeMissing() {
        assertEquals(2, ThemeScripts.findCopyLine(script))
        val perTheme = "echo start\nif [ -f /sdcard/Android/data/org.es_de.frontend/files/themes/slate/capabilities.xml ]; then true; fi\n"
        assertEquals(2, ThemeScripts.findCopyLine(perTheme))
        assertEquals(null, ThemeScripts.findCopyLine("echo only\n"))
    }

    @Test
    fun theBundledScriptIsStampedToCopyOneThemeAndARejectedNameLeavesItAsItIs() {
        val bundled = ThemeScripts.loadBundled(RuntimeEnvironment.getApplication())
        val line = ThemeScripts.findCopyLine(bundled)!!
        val stamped = ThemeScripts.withThemeCopy(bundled, "art-book").split("\n")
        // findCopyLine counts from 1, hence line - 1 into the split list.
        assertTrue(stamped[line - 1].contains("files/themes/art-book /sdcard/ES-DE/themes/"))
        // The copy line is replaced in place, so the line count is unchanged.
        assertEquals(bundled.split("\n").size, stamped.size)
        // A name that validateName rejects leaves the script exactly as it was.
        assertEquals(bundled, ThemeScripts.withThemeCopy(bundled, "x; rm -rf /"))
    }
}
