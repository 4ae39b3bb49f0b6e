/*
 * Checks AltEmulatorXmlParser on one text that has a byte-order mark, a system-wide
 * alternativeEmulator block before the gameList root, and games in several shapes.
 */
package app.esde

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AltEmulatorXmlParserTest {

    @Test
    fun readsTheSystemLabelAndEachGamesAltEmulatorInGamelistOrder() {
        val gamelist = "\uFEFF<?xml version=\"1.0\"?>\n" +
            "<alternativeEmulator><label>RetroArch</label><label></label></alternativeEmulator>\n" +
            "<gameList>" +
            "<Game><path>./b.sfc</path><altemulator>Snes9x</altemulator></Game>" +
            "<game><path>/a.sfc</path><altemulator> bsnes </altemulator></game>" +
            "<game><path>./c.sfc</path></game>" +
            "<game><altemulator>orphan</altemulator></game>" +
            "<game><path>./b.sfc</path><altemulator>Mesen</altemulator></game>" +
            "</gameList>"

        val result = AltEmulatorXmlParser.parse(gamelist)

        assertEquals("RetroArch", result.systemLabel)
        // The empty second label is ignored. Game is read in either tag case. The ./ and /
        // prefixes are stripped and the label is trimmed. c.sfc has no label and the entry has no
        // path, so neither gives a pair. The later b.sfc replaces Snes9x with Mesen and keeps its
        // first place.
        assertEquals(listOf("b.sfc" to "Mesen", "a.sfc" to "bsnes"), result.gameLabels.toList())
    }
}
