/*
 * Drives the home router, the stage and the deck under Robolectric and checks the deck's tab strip
 * through the screen's semantics texts. The first test builds each activity from the intent and
 * options the one before it started, in that order, so the deck comes up with the launch display
 * the stage picked. It then checks that a clicked tab becomes the editor flag's current tab and
 * that a dragged tab reorders both the saved settings and the strip. The second test builds only
 * router and stage, stores a library game, removes the second display and opens the deck as a
 * panel over the stage. Each test tears its activities down in reverse order in a finally block.
 */
package deck

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.storage.AppUtils
import app.ui.actionNode
import app.ui.semanticsRoots
import java.time.Duration
import android.os.Looper
import app.bridge.AppHelpers
import app.library2.GameEntity
import app.library2.SystemEntity
import app.library4.GameLibraryRepository
import app.tallara.PlaySessionsEntryPoint
import app.settings3.DeckTab
import app.ui.clickLabel
import app.ui.waitForTexts
import brian.home.BrirevanApplication
import brian.home.HomeRouterActivity
import dagger.hilt.android.EntryPointAccessors
import jr.brian.frontend.library.db.LibraryDatabase
import kotlinx.coroutines.runBlocking
import app.input.CompanionMode
import flags.FeatureFlags
import jr.brian.calvivio.shell.JarnStageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDisplayManager
import org.robolectric.shadows.ShadowEnvironment
import romscan.SystemsEntryPoint

/** From the start with a second display: the deck that the stage opens there shows its tabs, and a picked tab is the deck's. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class DeckScreenTest {
    /**
     * Each test gets a fresh directory, used as the external storage root.
     */
    @get:Rule
    val data = TemporaryFolder()

    /** A finger pressed at ([x], [y]) and moved [dx] pixels in twenty steps, then lifted. */
    private fun drag(root: View, x: Float, y: Float, dx: Float) {
        // All events of one gesture share this down time; only the event time moves forward.
        val down = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        for (step in 1..20) {
            // Advancing the main looper 16 ms before each move also advances
            // SystemClock.uptimeMillis, so moves arrive paced like frames rather than all at one
            // instant.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            // The x offset grows by a twentieth of dx per step, e.g. dx = 300 gives x + 15, x +
            // 30, … up to x + 300 on the last step.
            root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + dx * step / 20, y, 0))
        }
        // The lift is at the final move's position, so it adds no extra movement.
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + dx, y, 0))
        // The extra 100 ms lets the drop and the recomposition that follows run before the caller
        // reads any state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @Test
    fun theDeckShowsItsTabsAPickedOneBecomesItsTabAndAMovedOneKeepsItsPlace() {
        // The storage root must be registered before the router starts.
        ShadowEnvironment.addExternalDir(data.newFolder("sdcard").path)
        // The display has to exist before the router runs, because the stage starts the deck on
        // it.
        ShadowDisplayManager.addDisplay("")
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        val router = Robolectric.buildActivity(HomeRouterActivity::class.java, home).setup()
        // This pops the intent the router started; the stage is built from that intent and its
        // options, as a real launch would build it.
        val toStage = shadowOf(router.get()).nextStartedActivityForResult
        val stage = Robolectric.buildActivity(JarnStageActivity::class.java, toStage.intent, toStage.options).setup()
        val toDeck = shadowOf(stage.get()).nextStartedActivityForResult
        // The options carry the launch display the stage chose, so the deck comes up on the second
        // display.
        val deck = Robolectric.buildActivity(jr.brian.calvivio.shell.JarnDeckActivity::class.java, toDeck.intent, toDeck.options).setup()
        // Semantics roots, clicks and drags all start from this decor view.
        val root = deck.get().window.decorView
        try {
            // Canvas is the last tab, so once it appears the whole strip has been drawn.
            val tabs = waitForTexts(root) { "Canvas" in it }
            assertTrue(tabs.toString(), tabs.containsAll(listOf("Tab now", "Tab apps", "Canvas")))
            // With no tab clicked yet, Now is the current tab.
            assertEquals(DeckTab.Now, FeatureFlags.editor.current().tab)
            clickLabel(root, "Tab apps")
            // The click writes the tab into the editor state at once; there is no wait before this
            // check.
            assertEquals(DeckTab.Apps, FeatureFlags.editor.current().tab)
            // A tab dragged past its neighbour takes its place, and the order is kept in the settings.
            val now = semanticsRoots(root).firstNotNullOf { actionNode(it, "Tab now") }.boundsInRoot
            // The drag is 1.5 of Now's own widths, e.g. 150 px for a 100 px tab. That carries it
            // past Apps, which then moves to the front.
            drag(root, now.center.x, now.center.y, now.width * 1.5f)
            // The order is read straight from the settings store, so it must already have been
            // written during drag's closing idle.
            assertEquals(listOf(DeckTab.Apps, DeckTab.Now, DeckTab.Canvas), AppUtils.settingsStore(deck.get()).currentTileSettings().deckTabOrder)
            // The strip recomposes on its own timing, so the test waits until Tab apps is first
            // and then checks the full order.
            assertEquals(listOf("Tab apps", "Tab now", "Canvas"), waitForTexts(root) { it.firstOrNull() == "Tab apps" })
        } finally {
            // Teardown runs in the reverse of creation order.
            deck.pause().stop().destroy()
            stage.pause().stop().destroy()
            router.pause().stop().destroy()
        }
    }

    @Test
    fun onOneScreenTheStagesOpenDeckShowsTheDecksTabsAsAPanel() {
        ShadowEnvironment.addExternalDir(data.newFolder("sdcard").path)
        // The id is kept so this display can be removed later in the test.
        val second = ShadowDisplayManager.addDisplay("")
        val app = RuntimeEnvironment.getApplication()
        val library = EntryPointAccessors.fromApplication(app, SystemsEntryPoint::class.java)
        // The cast is needed to reach sourceDao on the library database.
        val db = EntryPointAccessors.fromApplication(app, PlaySessionsEntryPoint::class.java).playSessionStore().database.database as LibraryDatabase
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        val router = Robolectric.buildActivity(HomeRouterActivity::class.java, home).setup()
        val toStage = shadowOf(router.get()).nextStartedActivityForResult
        val stage = Robolectric.buildActivity(JarnStageActivity::class.java, toStage.intent, toStage.options).setup()
        val root = stage.get().window.decorView
        try {
            // The library's links show over a folder's game; the second display then goes.
            runBlocking {
                library.systemRepository().saveSystems(arrayListOf(SystemEntity("snes", "Super Nintendo", listOf("snes"), setOf("sfc"), 4, "snes")))
                // The returned source id is the one the game row must reference.
                val sourceId = GameLibraryRepository(db.sourceDao()).getOrCreateGameId("/roms", "ROMs", "primary")
                library.secondDao.insertGames(listOf(GameEntity(sourceId = sourceId, systemId = "snes", relativePath = "a.sfc",
                    absolutePath = "/roms/snes/a.sfc", displayName = "Alpha")))
            }
            // This asks the stage's library setup to sync with the stored rows; the !! fails the
            // test if the stage has no setup.
            AppHelpers.getLibrarySetup(stage.get())!!.incrementPending()
            ShadowDisplayManager.removeDisplay(second)
            // Idling lets the display-removal callbacks run before the stage is queried.
            shadowOf(Looper.getMainLooper()).idle()
            waitForTexts(root) { "Open deck" in it }
            clickLabel(root, "Open deck")
            val panel = waitForTexts(root) { "Tab apps" in it }
            assertTrue(panel.toString(), panel.containsAll(listOf("Tab now", "Tab apps", "Canvas")))
            // While the panel is open, a modal input layer for the stage is active.
            assertTrue(FeatureFlags.modeConfig.hasActiveLayer(CompanionMode.Stage))
            stage.get().onBackPressedDispatcher.onBackPressed()
            // Back both closes the panel and clears isDeckOpen.
            assertTrue(waitForTexts(root) { "Tab apps" !in it }.toString(), !FeatureFlags.editor.current().isDeckOpen)
            assertFalse(FeatureFlags.modeConfig.hasActiveLayer(CompanionMode.Stage))
            // Opened again, the panel's modal input layer is back over the stage (the focus policy and hint bar read it).
            clickLabel(root, "Open deck")
            waitForTexts(root) { "Tab apps" in it }
            assertTrue(FeatureFlags.modeConfig.hasActiveLayer(CompanionMode.Stage))
        } finally {
            // Only the stage and router exist here, since no deck activity was built.
            stage.pause().stop().destroy()
            router.pause().stop().destroy()
        }
    }
}
