/*
 * Tests extractTheme on zips built in a temporary directory, with default ThemeArchiveLimits and a
 * filter that admits only .json and .png names. The rejection helper turns a ThemeImportException
 * into its ImportFailure, or null when extraction succeeds, so one test can check several refusals
 * in turn.
 */
package app.theme4

import java.io.File
import java.nio.file.Files
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ThemeArchiveTest {

    private val dir: File = Files.createTempDirectory("theme").toFile()
    private val dest = File(dir, "out")
    private val known: (String) -> Boolean = { it.endsWith(".json") || it.endsWith(".png") }

    /**
     * Each call rewrites theme.zip with the given entries, in order.
     */
    private fun zip(vararg entries: Pair<String, ByteArray>) = File(dir, "theme.zip").apply {
        ZipOutputStream(outputStream()).use { out ->
            for ((name, bytes) in entries) { out.putNextEntry(ZipEntry(name)); out.write(bytes); out.closeEntry() }
        }
    }

    private fun rejection(file: File): ImportFailure? = try {
        extractTheme(file, dest, ThemeArchiveLimits(), known); null
    } catch (e: ThemeImportException) { e.reason }

    @Test
    fun themeZipIsExtractedWithoutItsWrapperFolderAndUnknownFiles() {
        val archive = zip(
            "Neon/theme.json" to "{}".toByteArray(),
            "Neon/art/bg.png" to byteArrayOf(1, 2, 3),
            "Neon/readme.txt" to "hi".toByteArray(),
        )
        // Neon, the single top-level folder, is stripped, so its files land directly under dest.
        extractTheme(archive, dest, ThemeArchiveLimits(), known)
        assertEquals("{}", File(dest, "theme.json").readText())
        assertEquals(3L, File(dest, "art/bg.png").length())
        assertFalse(File(dest, "readme.txt").exists())
        assertFalse(File(dest, "Neon").exists())
    }

    @Test
    fun unsafeBombAndNonZipArchivesAreRejectedBeforeAnythingIsWritten() {
        // Each archive includes theme.json and would otherwise pass as a theme. A path climbing
        // out with .. is UnsafeEntry; a 1,048,576-byte entry of zeros compresses to far less and
        // is CompressionBomb.
        assertEquals(ImportFailure.UnsafeEntry, rejection(zip("theme.json" to "{}".toByteArray(), "../evil.png" to byteArrayOf(1))))
        assertEquals(ImportFailure.CompressionBomb, rejection(zip("theme.json" to "{}".toByteArray(), "big.png" to ByteArray(1 shl 20))))
        // Two bytes cannot form a zip archive, and they are reported as NotATheme.
        assertEquals(ImportFailure.NotATheme, rejection(File(dir, "short.zip").apply { writeText("PK") }))
        // dest may be absent or empty, but no file from any of the three rejected archives
        // remains.
        assertTrue(!dest.exists() || dest.listFiles().isNullOrEmpty())
    }
}
