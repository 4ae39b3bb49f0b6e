package app.scanner

import app.filter.ScannedRom
import app.systems.SystemDef
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

/** The ROM scanner's rules beyond extensions and hidden files (LibraryScannerTest): game folders, skips, depth, unreadable folders. */
class FolderScannerTest {
    @get:Rule val data = TemporaryFolder()

    private val system = SystemDef("ps3", "PlayStation 3", listOf("ps3"), setOf("iso"), null, null,
        folderGameMarkers = listOf("PS3_GAME"), skipNamePatterns = listOf("update.*"))

    private fun scan(dir: File, depth: Int): Pair<List<ScannedRom>, Set<String>> {
        val found = ArrayList<ScannedRom>()
        val unreadable = HashSet<String>()
        FolderScanner.scan(dir, dir, system, found, unreadable, depth)
        return found to unreadable
    }

    @Test
    fun aMarkedFolderIsOneGameSkippedNamesArePassedOverAndDepthIsBounded() {
        val root = data.root
        for (name in listOf("Game A/PS3_GAME/data.bin", "Game A/inner.iso", "Update 1.iso", "a/b.iso", "a/c/d.iso")) {
            File(root, name).apply { parentFile!!.mkdirs(); writeText("x") }
        }
        val (found, unreadable) = scan(root, 1)
        // The marked folder is one game, not searched inside; "Update 1.iso" matches the skip pattern case-insensitively;
        // "a/c/d.iso" lies two levels down.
        assertEquals(listOf("a/b.iso", "Game A"), found.map { it.relativePath })
        assertEquals(listOf(false, true), found.map { it.isDirectoryAsFile })
        assertEquals(0L, found[1].fileSizeBytes)
        assertEquals(emptySet<String>(), unreadable)
    }

    @Test
    fun aFolderThatCannotBeListedIsReportedAndGivesNoGames() {
        val (found, unreadable) = scan(File(data.root, "gone"), 6)
        assertEquals(emptyList<ScannedRom>(), found)
        assertEquals(setOf("ps3"), unreadable)
    }
}
