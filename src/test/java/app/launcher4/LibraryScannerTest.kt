package app.launcher4

import android.content.Context
import android.net.Uri
import app.launcher.ButtonState
import app.library2.GameEntity
import brian.home.BrirevanApplication
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A ROM folder picked for a system becomes its source and fills the library's games table when the sources sync. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class LibraryScannerTest {
    @Test
    fun aLinkedRomFolderIsScannedIntoTheGamesTable() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as BrirevanApplication
        val folder = File(System.getProperty("java.io.tmpdir"), "roms-${System.nanoTime()}/snes")
        for (name in listOf("Super Mario World (USA).sfc", "hacks/Zelda.SFC", "readme.txt", ".hidden.sfc")) {
            File(folder, name).apply { parentFile!!.mkdirs(); writeText("rom") }
        }
        // The component's ROM search state, which the main activity's folder picker hands its pick.
        ButtonState().onDirectorySelected("snes", Uri.fromFile(folder))
        val tree = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AROMs%2Fnes")
        ButtonState().onDirectorySelected("nes", tree)
        val sync = app.sourcesSyncService

        sync.syncAll()
        // A picked storage tree becomes its system's source under the tree's storage path.
        val source = sync.sourceDao.getAllSourcesOnce().single { it.treeUri == tree.toString() }
        assertEquals("nes (/storage/emulated/0/ROMs/nes)", source.displayPath)
        @Suppress("UNCHECKED_CAST")
        val games = { runBlocking { sync.libraryScanner.gameDao.observeGamesBySystem("snes").first() as List<GameEntity> } }
        assertEquals(setOf("Super Mario World (USA).sfc", "hacks/Zelda.SFC"), games().map { it.relativePath }.toSet())
        assertEquals(3L, games().first { it.relativePath == "hacks/Zelda.SFC" }.fileSizeBytes)

        // A ROM gone from the folder leaves the library at the next sync.
        File(folder, "hacks/Zelda.SFC").delete()
        sync.syncAll()
        assertEquals(listOf("Super Mario World (USA).sfc"), games().map { it.relativePath })
        // A folder that can't be listed (a card taken out) keeps its games rather than losing them all.
        folder.deleteRecursively()
        sync.syncAll()
        assertEquals(listOf("Super Mario World (USA).sfc"), games().map { it.relativePath })
    }

    @Test
    fun aSavedRomsFolderIsScannedByItsSystemFolders() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as BrirevanApplication
        val roms = File(System.getProperty("java.io.tmpdir"), "roms-${System.nanoTime()}")
        for (name in listOf("snes/Earthbound.smc", "nes/Metroid.nes", "docs/Manual.nes")) {
            File(roms, name).apply { parentFile!!.mkdirs(); writeText("rom") }
        }
        app.getSharedPreferences("esde_prefs", Context.MODE_PRIVATE).edit()
            .putString("saf_tree_uris", """{"roms":"${roms.path}"}""").commit()
        val sync = app.sourcesSyncService

        sync.syncAll()
        val games = sync.libraryScanner.gameDao.observeAllGames().first().map { it.systemId to it.relativePath }
        assertEquals(setOf("snes" to "Earthbound.smc", "nes" to "Metroid.nes"), games.toSet())
    }
}
