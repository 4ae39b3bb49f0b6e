/*
 * Tests RomFolderLocator with all file access replaced by lambdas: a media root, two storage
 * volumes, settings text looked up by path, and a fixed set of directories. It also checks
 * EsdeSettings2.findSetting on raw settings text.
 */
package app.esde2

import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class RomFolderLocatorTest {

    private fun setting(value: String) = """<config><string name="ROMDirectory" value="$value" /></config>"""

    /**
     * A settings path missing from settings reads as null, and only paths in directories count as
     * directories.
     */
    private fun locator(mediaRoot: String?, settings: Map<String, String>, directories: Set<String>) = RomFolderLocator(
        mediaRoot = { mediaRoot?.let(::File) },
        storageVolumes = { listOf(File("/storage/emulated/0"), File("/storage/SD")) },
        readSetting = { settings[it.path] },
        isDirectory = { it.path in directories },
    )

    @Test
    fun theRomsFolderIsTheFirstCandidatesSettingThatNamesADirectory() {
        val settings = mapOf(
            "/storage/SD/ES-DE/settings/es_settings.xml" to setting("%ESPATH%\\roms\\"),
            "/storage/emulated/0/ES-DE/es_settings.xml" to setting("~/Games"),
        )
        val directories = setOf("/storage/SD/ES-DE/roms", "/storage/emulated/0/Games")
        // With media under /storage/SD/ES-DE, the SD settings file answers first. %ESPATH% becomes
        // /storage/SD/ES-DE, the backslashes become slashes and the trailing one is dropped,
        // giving /storage/SD/ES-DE/roms.
        assertEquals(
            EsdeRomsFolder("/storage/SD/ES-DE/roms", true),
            locator("/storage/SD/ES-DE/downloaded_media", settings, directories).findRomDirectory(),
        )
        // With the media root named media instead, the internal volume's file is the first to name
        // a directory, and ~/Games becomes /storage/emulated/0/Games.
        assertEquals(
            EsdeRomsFolder("/storage/emulated/0/Games", true),
            locator("/storage/SD/ES-DE/media", settings, directories).findRomDirectory(),
        )
    }

    @Test
    fun anUnresolvableOrShadowedSettingFallsBackToTheDefaultRomsFolderOrNothing() {
        val settings = mapOf(
            "/storage/emulated/0/ES-DE/settings/es_settings.xml" to "<config/>",
            "/storage/emulated/0/ES-DE/es_settings.xml" to setting("/storage/emulated/0/Games"),
            "/storage/SD/ES-DE/settings/es_settings.xml" to setting("roms"),
        )
        val directories = setOf("/storage/emulated/0/Games", "/storage/emulated/0/ROMs")
        // The internal settings/ file exists without ROMDirectory and shadows the older file that
        // names Games. The SD file's relative roms leads to no directory, so the default
        // /storage/emulated/0/ROMs is used.
        assertEquals(EsdeRomsFolder("/storage/emulated/0/ROMs", false), locator(null, settings, directories).findRomDirectory())
        // When that default is not a directory either, there is no result, and Games is still not
        // chosen.
        assertNull(locator(null, settings, setOf("/storage/emulated/0/Games")).findRomDirectory())
    }

    @Test
    fun aSettingIsReadUnderItsNamesInOrderUnescapedAndTrimmed() {
        val xml = """<string name="ThemeSet" value="old" /><string name="Theme" value=" slate &amp;amp; co " />"""
        // Theme is read before ThemeSet, so its value wins even though it comes second. It is
        // trimmed, and &amp;amp; is unescaped once to &amp;.
        assertEquals("slate &amp; co", EsdeSettings2.findSetting(xml, SettingKey.ThemeSet))
        val blankTheme = """<string name="Theme" value="  " /><string name="ThemeSet" value="old" />"""
        // A blank Theme falls through to ThemeSet.
        assertEquals("old", EsdeSettings2.findSetting(blankTheme, SettingKey.ThemeSet))
        assertNull(EsdeSettings2.findSetting(xml, SettingKey.ThemeVariant))
    }
}
