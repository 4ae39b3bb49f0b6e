/*
 * Tests the search route across both screens. A shared setup starts router, stage and deck, writes
 * two games of one system, and presses Y on the stage. It waits for the search prompt and the
 * deck's keyboard, then hands the stage and the keyboard to each test body. One test types a query
 * and checks that only the matching game lists, and that picking it asks for a document tree. The
 * other opens a system found by the search.
 */
package search

import android.content.Intent
import android.view.KeyEvent
import android.view.View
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
import jr.brian.calvivio.shell.JarnDeckActivity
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
import romscan.SystemsEntryPoint

/** From the start with a second display: the stage's Y opens its search, and the query typed on the deck lists the library's matching game. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class SearchRouteTest {
    /**
     * Gives each test a fresh folder for the fake shared storage.
     */
    @get:Rule
    val data = TemporaryFolder()

    /** Router -> stage -> deck over a library of two games of one system, the stage's Y pressed: [run] gets the stage and the deck's keys. */
    private fun onTheSearch(run: (stage: JarnStageActivity, keys: View) -> Unit) {
        ShadowEnvironment.addExternalDir(data.newFolder("sdcard").path)
        ShadowDisplayManager.addDisplay("")
        val app = RuntimeEnvironment.getApplication()
        // The systems entry point supplies the system repository and the dao the games go through.
        // The play session store's database supplies the source dao.
        val library = EntryPointAccessors.fromApplication(app, SystemsEntryPoint::class.java)
        val db = EntryPointAccessors.fromApplication(app, PlaySessionsEntryPoint::class.java).playSessionStore().database.database as LibraryDatabase
        val router = Robolectric.buildActivity(HomeRouterActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup()
        val toStage = shadowOf(router.get()).nextStartedActivityForResult
        val stage = Robolectric.buildActivity(JarnStageActivity::class.java, toStage.intent, toStage.options).setup()
        // The stage in turn starts the deck; building it from that intent and options makes it the
        // deck the stage opened.
        val toDeck = shadowOf(stage.get()).nextStartedActivityForResult
        val deck = Robolectric.buildActivity(JarnDeckActivity::class.java, toDeck.intent, toDeck.options).setup()
        val root = stage.get().window.decorView
        try {
            runBlocking {
                library.systemRepository().saveSystems(arrayListOf(SystemEntity("snes", "Super Nintendo", listOf("snes"), setOf("sfc"), 4, "snes")))
                // The source is /roms, which does not exist on disk, so the game files below
                // cannot be read. The first test relies on this.
                val sourceId = GameLibraryRepository(db.sourceDao()).getOrCreateGameId("/roms", "ROMs", "primary")
                library.secondDao.insertGames(listOf(
                    GameEntity(sourceId = sourceId, systemId = "snes", relativePath = "a.sfc", absolutePath = "/roms/snes/a.sfc", displayName = "Alpha Quest"),
                    GameEntity(sourceId = sourceId, systemId = "snes", relativePath = "b.sfc", absolutePath = "/roms/snes/b.sfc", displayName = "Beta Racer"),
                ))
            }
            AppHelpers.getLibrarySetup(stage.get())!!.incrementPending()
            waitForTexts(root) { "Super Nintendo" in it }
            // Y is sent as a full press, down then up.
            stage.get().dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_Y))
            stage.get().dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BUTTON_Y))
            // The assertion's message lists the texts that were on screen when the prompt was
            // looked for.
            val prompt = waitForTexts(root) { "Search apps, games and systems." in it }
            assertTrue(prompt.toString(), "Search apps, games and systems." in prompt)
            // The deck turns to the search's keyboard, which types the query.
            val keys = deck.get().window.decorView
            // "q" showing on the deck means its keyboard is up and ready to type the query.
            waitForTexts(keys) { "q" in it }
            // run is called inside try, so all three activities are destroyed even when the body
            // fails.
            run(stage.get(), keys)
        } finally {
            deck.pause().stop().destroy()
            stage.pause().stop().destroy()
            router.pause().stop().destroy()
        }
    }

    @Test
    fun aTypedQueryListsTheMatchingGameWhichGoesToTheLaunch() = onTheSearch { stage, keys ->
        val root = stage.window.decorView
        // Each letter of "quest" is a key label on the deck; clicking them types the query one key
        // at a time.
        for (key in "quest") clickLabel(keys, key.toString())
        val found = waitForTexts(root) { "Alpha Quest" in it }
        // Only "Alpha Quest" contains "quest", so "Beta Racer" is absent and the games section
        // counts one.
        assertTrue(found.toString(), "Beta Racer" !in found && "Games (1)" in found)
        // The game picked goes to the library's dispatch, the stage's launch: its file is gone, so it asks for its folder.
        while (shadowOf(stage).nextStartedActivityForResult != null) Unit
        clickLabel(root, "Alpha Quest")
        val asked = waitForStarted(stage)
        // The file cannot be read, so the launch asks for a folder through the document tree
        // picker instead of starting an emulator.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, asked.action)
    }

    /** A system found opens its games on the stage, as one picked in the library does: its first game is on the deck's Now tab. */
    @Test
    fun aSystemFoundOpensItsGamesWithItsFirstOnTheDecksNowTab() = onTheSearch { stage, keys ->
        val root = stage.window.decorView
        // "super" matches the system name "Super Nintendo" and neither game.
        for (key in "super") clickLabel(keys, key.toString())
        waitForTexts(root) { "Super Nintendo" in it && "Systems (1)" in it }
        clickLabel(root, "Super Nintendo")
        // The stage lists the system's games, while the first of them, Alpha Quest, is checked for
        // on the deck.
        waitForTexts(root) { "Beta Racer" in it }
        waitForTexts(keys) { "Alpha Quest" in it && "Hint play" in it }
    }

    /**
     * Polls up to 200 times, 20 ms apart (about four seconds plus idling). Each pass runs the main
     * looper so pending starts take place. It returns the first started intent found and fails if
     * none appears.
     */
    private fun waitForStarted(activity: JarnStageActivity): Intent {
        repeat(200) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            shadowOf(activity).nextStartedActivityForResult?.let { return it.intent }
            Thread.sleep(20)
        }
        throw AssertionError("nothing started")
    }
}
