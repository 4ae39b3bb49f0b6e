/*
 * Drives the two-screen shell end to end under Robolectric. The home router starts the stage, a
 * one-system, one-game library is written into the database, and the game is tapped through the
 * system list. The test checks that a VIEW intent starts for the emulator package and that the
 * header shows the game while the stage is covered. It then checks that, once the stage returns
 * 150 simulated seconds later, the game row has one play of two minutes. Both activities are torn
 * down in finally, so a failing step leaves nothing running.
 */
package nowplaying

import android.content.Intent
import android.content.pm.PackageInfo
import app.bridge.AppHelpers
import app.library2.GameEntity
import app.library2.SystemEntity
import app.library4.GameLibraryRepository
import app.tallara.PlaySessionsEntryPoint
import app.ui.clickLabel
import app.ui.waitForTexts
import brian.home.BrirevanApplication
import brian.home.HomeRouterActivity
import dagger.hilt.android.EntryPointAccessors
import java.time.Duration
import jr.brian.calvivio.shell.JarnStageActivity
import jr.brian.frontend.library.db.LibraryDatabase
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowSystemClock

/** From the start with a second display: a game tapped in the stage starts in its emulator, shows in the header while it plays, and its end records its play. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class StageGameLaunchTest {
    /**
     * Gives each run a fresh folder for the fake shared storage and the ROM tree; it is deleted
     * afterwards.
     */
    @get:Rule
    val data = TemporaryFolder()

    @Test
    fun aFoldersGameTappedInTheStageStartsInItsEmulatorAndShowsInTheHeaderUntilItsEnd() {
        // Storage and a second display are added before the router is built, so the activities are
        // set up on a device that already has both.
        ShadowEnvironment.addExternalDir(data.newFolder("sdcard").path)
        ShadowDisplayManager.addDisplay("")
        val app = RuntimeEnvironment.getApplication()
        // The emulator package is installed; the game row below names the same package as its
        // emulator.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "org.example.snes" })
        val rom = data.newFolder("roms", "snes").resolve("Alpha.sfc").apply { writeText("rom") }
        // The database is reached through the play session store, so the rows written below are
        // the same ones whose play count is read back at the end.
        val sessions = EntryPointAccessors.fromApplication(app, PlaySessionsEntryPoint::class.java).playSessionStore()
        val db = sessions.database.database as LibraryDatabase
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        val router = Robolectric.buildActivity(HomeRouterActivity::class.java, home).setup()
        val toStage = shadowOf(router.get()).nextStartedActivityForResult
        // The stage is built from the intent and options the router itself started it with.
        val stage = Robolectric.buildActivity(JarnStageActivity::class.java, toStage.intent, toStage.options).setup()
        val root = stage.get().window.decorView
        try {
            runBlocking {
                db.systemDao().saveSystems(arrayListOf(SystemEntity("snes", "Super Nintendo", listOf("snes"), setOf("sfc"), 4, "snes")))
                // The source is the roms folder (the parent of snes), and its id ties the game row
                // to that folder.
                val sourceId = GameLibraryRepository(db.sourceDao()).getOrCreateGameId(rom.parentFile!!.parent, "ROMs", "primary")
                db.gameIdDao().insertGames(listOf(GameEntity(sourceId = sourceId, systemId = "snes", relativePath = rom.name,
                    absolutePath = rom.path, displayName = "Alpha", emulatorPackage = "org.example.snes")))
            }
            AppHelpers.getLibrarySetup(stage.get())!!.incrementPending()
            waitForTexts(root) { "Super Nintendo" in it }
            clickLabel(root, "Super Nintendo")
            waitForTexts(root) { "Alpha" in it }
            clickLabel(root, "Alpha")

            // The emulator's intent starts (after the deck's), and the header shows the game beside its list's row.
            var started: Intent? = null
            // Each pass drains started intents until one targets the emulator package, keeping it
            // in started. Intents started before it, such as the deck's, are consumed and dropped.
            // The wait ends only when that intent is found and "Alpha" shows twice, once in the
            // list's row and once in the header.
            val texts = waitForTexts(root) {
                generateSequence { shadowOf(stage.get()).nextStartedActivity }.firstOrNull { it.`package` == "org.example.snes" }?.let { started = it }
                started != null && it.count { text -> text == "Alpha" } == 2
            }
            assertEquals(Intent.ACTION_VIEW, started?.action)
            assertEquals(texts.toString(), 2, texts.count { it == "Alpha" })

            // The game covers the stage; two and a half minutes on, the stage shows again: the game has ended.
            stage.pause().stop()
            // 150 seconds is two and a half minutes of simulated time; the check below expects it
            // to be recorded as 2 minutes.
            ShadowSystemClock.advanceBy(Duration.ofSeconds(150))
            stage.restart().resume()
            // Once the game has ended the header no longer names it, leaving only the list's row.
            val after = waitForTexts(root) { it.count { text -> text == "Alpha" } == 1 }
            assertEquals(after.toString(), 1, after.count { it == "Alpha" })
            runBlocking {
                val done = CompletableDeferred<Unit>()
                // This callback is queued on the session store's event channel after the stage's
                // return. The test takes its completion as the point at which the play has been
                // written.
                sessions.events.send { done.complete(Unit) }
                // Ten seconds bounds the wait, so a stalled store fails the test instead of
                // hanging it.
                withTimeout(10_000) { done.await() }
                val game = db.gameIdDao().getGameByPath(rom.path)!!
                assertEquals(1, game.playCount)
                assertEquals(2, game.playTimeMinutes)
            }
        } finally {
            // Teardown runs in the reverse of start order: stage first, then router.
            stage.pause().stop().destroy()
            router.pause().stop().destroy()
        }
    }
}
