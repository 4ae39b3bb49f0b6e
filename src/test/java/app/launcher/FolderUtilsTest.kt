/*
 * Checks FolderUtils against a temporary folder tree that tree() builds fresh for each test. The
 * tree holds one plain empty folder, one folder holding only SystemInfo.txt, a folder whose only
 * content is an empty subfolder, and a folder with a ROM. The boolean argument decides whether a
 * SystemInfo-only folder counts as empty. Counting and deleting are checked separately.
 */
package app.launcher

import androidx.documentfile.provider.DocumentFile
import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FolderUtilsTest {

    /**
     * With the flag off, only empty and nes/sub qualify. With it on, info also qualifies. snes
     * never qualifies.
     */
    private fun tree(): File {
        val root = Files.createTempDirectory("roms").toFile()
        File(root, "empty").mkdirs()
        File(root, "info").mkdirs()
        File(root, "info/SystemInfo.txt").writeText("x")
        File(root, "nes/sub").mkdirs()
        File(root, "snes").mkdirs()
        File(root, "snes/game.sfc").writeText("rom")
        return root
    }

    @Test
    fun systemInfoOnlyFoldersCountAsEmptyOnlyWhenAsked() {
        val root = tree()
        val doc = DocumentFile.fromFile(root)

        // Counting descends into nes (its empty sub counts) but not into folders that qualify.
        assertEquals(2, FolderUtils.deleteEmptyFolders(doc, false))
        // 2 plus info gives 3. nes is not counted, because at counting time it still holds sub.
        assertEquals(3, FolderUtils.deleteEmptyFolders(doc, true))
        assertFalse(FolderUtils.isEmptyOrSystemInfoOnly(DocumentFile.fromFile(File(root, "snes")), true))
    }

    @Test
    fun deletingRemovesEmptiedParentsInTheSamePassAndKeepsRoms() {
        val root = tree()

        // The result is a pair. Here first is the number of folders removed and second stays 0.
        val result = FolderUtils.deleteFoldersWithCount(DocumentFile.fromFile(root), true)

        // empty, info (with its systeminfo file), nes/sub and then nes itself.
        assertEquals(4, result.first)
        assertEquals(0, result.second)
        // Only the folder holding the ROM survives.
        assertEquals(listOf("snes"), root.list()!!.toList())
        assertTrue(File(root, "snes/game.sfc").exists())
    }
}
