/*
 * Tests ThemeStorage's library installing zips from the app's cache into files/themes. A zip whose
 * theme.json parses is installed in its own folder, and its spec is returned. A zip without a
 * manifest is refused, and no folder is added.
 */
package app.theme4

import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ThemeStorageTest {

    private val context = RuntimeEnvironment.getApplication()

    private fun zip(name: String, vararg entries: Pair<String, String>) = File(context.cacheDir, name).apply {
        ZipOutputStream(outputStream()).use { out ->
            for ((path, text) in entries) { out.putNextEntry(ZipEntry(path)); out.write(text.toByteArray()); out.closeEntry() }
        }
    }

    @Test
    fun aThemeZipIsInstalledUnderTheFilesThemesFolderAndAZipThatIsNoThemeIsRefused() {
        val storage = ThemeStorage(context)
        // Nine colour tokens share one value, and line and focus are null, giving a manifest that
        // is expected to parse.
        val colors = listOf("bg", "surface", "raised", "textHigh", "textMid", "textLow", "accent", "danger", "success")
            .joinToString(",") { "\"$it\":\"#204060\"" }
        val manifest = """{"schema":1,"meta":{"name":"Ocean"},"tokens":{"colors":{$colors,"line":null,"focus":null}},"views":{"systems":null}}"""
        val result = storage.library.extractThemeSpec(zip("ocean.zip", "Ocean/theme.json" to manifest), ImportPolicy.KeepBoth)
        // The folder is ocean in lower case, though both the wrapper folder and the meta name read
        // Ocean.
        assertEquals(File(context.filesDir, "themes/ocean"), (result as ImportSucceeded).dir)
        assertEquals("Ocean", result.spec.meta.name)
        // Only a .png and no theme.json, so it is refused as NotATheme.
        val refused = storage.library.extractThemeSpec(zip("notes.zip", "notes/readme.png" to "x"), ImportPolicy.KeepBoth)
        assertEquals(ImportRejected(ImportFailure.NotATheme), refused)
        // The refused zip leaves nothing behind: ocean is the only folder.
        assertTrue(File(context.filesDir, "themes").list()!!.toList() == listOf("ocean"))
    }
}
