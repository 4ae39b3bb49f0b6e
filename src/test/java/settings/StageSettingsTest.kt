/*
 * Walks the stage's Settings to its Library page and removes a library source that can no longer
 * be read. Setup writes one readable folder with a game and one source at /gone/roms. The test
 * then opens Settings, the library section, the reconnect entry and its remove action. Finally it
 * checks that the database keeps only the readable folder's source. Both activities are destroyed
 * in finally whatever the outcome.
 */
package settings

import android.content.Intent
import app.bridge.AppHelpers
import app.library2.GameEntity
import app.library2.SystemEntity
import app.library4.GameLibraryRepository
import app.tallara.PlaySessionsEntryPoint
import app.ui.clickLabel
import app.ui.screenTexts
import app.ui.waitForTexts
import brian.home.BrirevanApplication
import brian.home.HomeRouterActivity
import dagger.hilt.android.EntryPointAccessors
import jr.brian.calvivio.shell.JarnStageActivity
import jr.brian.frontend.library.db.LibraryDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDisplayManager
import org.robolectric.shadows.ShadowEnvironment

/** From the start with a second display: the stage's Settings, its Library page, a game folder's removal. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class StageSettingsTest {
    @get:Rule
    val data = TemporaryFolder()

    @Test
    fun theLibraryPageListsTheGameFoldersAndRemovesOneToReconnect() {
        // Storage and a second display are added before the router is built, so the stage is set
        // up on a device with both.
        ShadowEnvironment.addExternalDir(data.newFolder("sdcard").path)
        ShadowDisplayManager.addDisplay("")
        val app = RuntimeEnvironment.getApplication()
        val db = EntryPointAccessors.fromApplication(app, PlaySessionsEntryPoint::class.java).playSessionStore().database.database as LibraryDatabase
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        val router = Robolectric.buildActivity(HomeRouterActivity::class.java, home).setup()
        val toStage = shadowOf(router.get()).nextStartedActivityForResult
        val stage = Robolectric.buildActivity(JarnStageActivity::class.java, toStage.intent, toStage.options).setup()
        val root = stage.get().window.decorView
        try {
            // A folder with a game, whose system the Library route lists under its links (a library with none shows its
            // setup prompt there instead), and one kept in the library that can no longer be read: the setup lists it to
            // reconnect.
            val rom = data.newFolder("roms", "snes").resolve("Alpha.sfc").apply { writeText("rom") }
            runBlocking {
                db.systemDao().saveSystems(arrayListOf(SystemEntity("snes", "Super Nintendo", listOf("snes"), setOf("sfc"), 4, "snes")))
                // The readable source is the roms folder, the parent of snes; the final check
                // compares against the same path.
                val sourceId = GameLibraryRepository(db.sourceDao()).getOrCreateGameId(rom.parentFile!!.parent, "ROMs", "primary")
                db.gameIdDao().insertGames(listOf(GameEntity(sourceId = sourceId, systemId = "snes", relativePath = rom.name,
                    absolutePath = rom.path, displayName = "Alpha")))
                // This second source has no games and its folder does not exist, so it is the one
                // listed to reconnect.
                GameLibraryRepository(db.sourceDao()).getOrCreateGameId("/gone/roms", "ROMs", "primary")
            }
            AppHelpers.getLibrarySetup(stage.get())!!.incrementPending()
            // Waiting for both texts means the stage has shown the library's system before
            // Settings is opened.
            waitForTexts(root) { "Super Nintendo" in it && "Settings" in it }
            clickLabel(root, "Settings")
            waitForTexts(root) { "Settings section library" in it }
            clickLabel(root, "Settings section library")
            val page = waitForTexts(root) { "Folders reconnect" in it }
            // Besides the reconnect entry, the page shows the folders' title, an add action and a
            // refresh action.
            assertTrue(page.toString(), page.containsAll(listOf("Folders title", "Add folder", "Settings refresh")))
            clickLabel(root, "Folders reconnect")
            waitForTexts(root) { "Systems remove" in it }
            clickLabel(root, "Systems remove")
            // The wait ends once the reconnect entry is gone; the folders' title must still be
            // shown.
            val after = waitForTexts(root) { "Folders reconnect" !in it }
            assertTrue(after.toString(), "Folders title" in after)
            // Exactly one source remains, the readable folder, whose treeUri is the path passed as
            // getOrCreateGameId's first argument.
            assertEquals(listOf(rom.parentFile!!.parent), runBlocking { db.sourceDao().getAllSourcesOnce() }.map { it.treeUri })
        } finally {
            // Teardown runs stage first, then router, the reverse of start order.
            stage.pause().stop().destroy()
            router.pause().stop().destroy()
        }
    }
}
