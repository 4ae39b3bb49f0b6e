/*
 * Tests EsdeThemeScanner on a temporary root registered as external storage. RomFolderLocator
 * places the media folder under a/ES-DE and lists b as a further storage volume, so themes come
 * from both. Robolectric's app-ops shadow grants or withholds all-files access per test. The scan
 * answers Found with the themes and settings, Color2 without access, or NoThemes with the folder
 * it searched.
 */
package app.theme4

import android.app.AppOpsManager
import app.esde2.RomFolderLocator
import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
class EsdeThemeScannerTest {

    private val app = RuntimeEnvironment.getApplication()
    private val root: File = Files.createTempDirectory("esde").toFile().also { ShadowEnvironment.addExternalDir(it.path) }

    /**
     * Sets MANAGE_EXTERNAL_STORAGE to [mode] for this app's uid and package.
     */
    private fun allFilesAccess(mode: Int) = shadowOf(app.getSystemService(AppOpsManager::class.java))
        .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, mode)

    private fun write(path: String, text: String) = File(root, path).apply { parentFile.mkdirs(); writeText(text) }

    /**
     * The ES-DE root is expected as the media folder's parent, a/ES-DE; volume b's ES-DE/themes is
     * also searched.
     */
    private fun scanner() = EsdeThemeScanner(
        RomFolderLocator(mediaRoot = { File(root, "a/ES-DE/downloaded_media") }, storageVolumes = { listOf(File(root, "b")) }),
    )

    @Test
    fun theSelectedThemeComesFirstThenTheOthersByNameEachFolderNameOnce() {
        allFilesAccess(AppOpsManager.MODE_ALLOWED)
        write("a/ES-DE/settings/es_settings.xml", """<string name="ThemeSet" value="slate" />""")
        // The name is trimmed and its entity decoded. zeta's blank name falls back to its folder
        // name, while nocaps, which has no capabilities.xml, and the dot-prefixed folder are
        // skipped. b's slate is dropped because each folder name is kept only once, from a.
        write("a/ES-DE/themes/slate/capabilities.xml", "<themeName> Slate &amp; Co </themeName>")
        write("a/ES-DE/themes/zeta/capabilities.xml", "<themeName> </themeName>")
        File(root, "a/ES-DE/themes/nocaps").mkdirs()
        write("a/ES-DE/themes/.hidden/capabilities.xml", "<themeName>Hidden</themeName>")
        write("b/ES-DE/themes/slate/capabilities.xml", "<themeName>Other slate</themeName>")
        write("b/ES-DE/themes/beta/capabilities.xml", "<themeName>beta</themeName>")

        val found = scanner().scan() as Found
        // slate comes first and is current because es_settings.xml's ThemeSet names it; beta and
        // zeta follow by name.
        assertEquals(listOf("Slate & Co" to true, "beta" to false, "zeta" to false), found.themes.map { it.name to it.isCurrent })
        assertEquals(File(root, "a/ES-DE/themes/slate"), found.themes[0].folder)
        assertEquals("slate", found.settings?.themeSet)
    }

    @Test
    fun withoutAllFilesAccessOrThemesTheScanSaysWhy() {
        File(root, "a/ES-DE").mkdirs()
        allFilesAccess(AppOpsManager.MODE_IGNORED)
        // Without access the scan returns the Color2 object itself; with access, an ES-DE folder
        // holding no themes reports its themes path.
        assertSame(Color2, scanner().scan())
        allFilesAccess(AppOpsManager.MODE_ALLOWED)
        assertEquals(NoThemes(File(root, "a/ES-DE/themes")), scanner().scan())
    }
}
