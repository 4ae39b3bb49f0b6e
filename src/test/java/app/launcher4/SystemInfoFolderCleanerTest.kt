/*
 * Checks SystemInfoFolderCleaner on a real temporary folder tree wrapped as DocumentFiles. Empty
 * folders are removed from the deepest up, and a folder holding only SystemInfo.txt is removed
 * only when the boolean flag is true. romTree builds empty, nes with SystemInfo.txt, snes with a
 * ROM, and arcade/empty.
 */
package app.launcher4

import androidx.documentfile.provider.DocumentFile
import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SystemInfoFolderCleanerTest {

    private fun romTree(): File {
        val root = Files.createTempDirectory("roms").toFile()
        File(root, "empty").mkdirs()
        File(root, "nes").mkdirs()
        File(root, "nes/SystemInfo.txt").writeText("info")
        File(root, "snes").mkdirs()
        File(root, "snes/game.sfc").writeText("rom")
        File(root, "arcade/empty").mkdirs()
        return root
    }

    @Test
    fun emptyFoldersGoBottomUpAndASystemInfoOnlyFolderGoesOnlyWhenItIsIgnored() {
        val kept = romTree()
        // With the flag false, empty, arcade/empty and then the now-empty arcade are removed,
        // which makes three, while nes is kept.
        assertEquals(3, (SystemInfoFolderCleaner.deleteFoldersRecursive(DocumentFile.fromFile(kept), false).first as Number).toInt())
        assertTrue(File(kept, "nes/SystemInfo.txt").exists())
        assertFalse(File(kept, "arcade").exists())

        val root = romTree()
        // With the flag true the count before deleting is 3.
        assertEquals(3, SystemInfoFolderCleaner.countDeletableFolders(DocumentFile.fromFile(root), true))
        val result = SystemInfoFolderCleaner.deleteFoldersRecursive(DocumentFile.fromFile(root), true)
        // The pair is deleted and failed folders: empty, arcade/empty, arcade and nes make 4 with
        // 0 failures, leaving only snes.
        assertEquals(4 to 0, (result.first as Number).toInt() to (result.second as Number).toInt())
        assertEquals(listOf("snes"), root.list()!!.toList())
        assertTrue(File(root, "snes/game.sfc").exists())
    }
}
