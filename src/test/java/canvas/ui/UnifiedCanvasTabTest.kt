package canvas.ui

import app.ui.installLauncherApp
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.KeyEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.media3.session.MediaSessionService
import app.decode.SettingsLoader
import app.jingle.model.HomeTab
import app.launcher.model.AppItem
import app.layout2.LayoutRepository
import app.ui.actionNode
import app.ui.semanticsRoots
import brian.home.BrirevanApplication
import brian.home.HomeRouterActivity
import brian.home.MainActivity
import java.time.Duration
import jr.brian.home.service.RssPlaybackService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The canvas page from the program's start shows the app placed on it; a long press on the page turns edit
 * mode on, and the d-pad moves the focused tile one cell, stored for the next start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class UnifiedCanvasTabTest {
    @Test
    fun theCanvasPagesAppMovesWithTheDpadInEditMode() {
        val app = RuntimeEnvironment.getApplication()
        installLauncherApp("Notes")
        // The canvas's media controls bind the RSS player's media session, as Android hands it over.
        val session = Robolectric.buildService(RssPlaybackService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, RssPlaybackService::class.java), session.get().onBind(Intent(MediaSessionService.SERVICE_INTERFACE)),
        )
        // Animations off, as the device's developer setting turns them off: the sheets' endless animations then wait.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        val routing = Robolectric.buildActivity(HomeRouterActivity::class.java, home).setup()
        val controller = Robolectric.buildActivity(MainActivity::class.java, shadowOf(routing.get()).nextStartedActivity).setup()
        val activity = controller.get()
        val root = activity.window.decorView
        // The home's one page is a canvas (the pages' editor that adds one is not yet compiled, nor is the graph).
        activity.managers.page.pageTypeManager.setPages(listOf(HomeTab.UNIFIED_CANVAS))
        // Notes placed on it, as an earlier run's Add apps stored it.
        val layouts = activity.managers.page.canvasLayoutManager
        LayoutRepository.placeItem(layouts, 0, AppItem("app-notes", "org.example.notes"))
        val placed = layouts.getPage(0).activeArrangement.getValue("app-notes")
        try {
            // A long press on the page beside the tile: edit mode; the tile takes focus and the d-pad moves it.
            waitFor { semanticsRoots(root).firstNotNullOfOrNull { actionNode(it, "Notes", SemanticsActions.RequestFocus) } }
            val page = semanticsRoots(root).flatMap { all(it) }.first { SemanticsActions.OnLongClick in it.config && it.children.size > 1 }
            page.config[SemanticsActions.OnLongClick].action!!.invoke()
            waitFor { layouts.getPage(0).editMode.takeIf { it } }
            actionNode(semanticsRoots(root).first(), "Notes", SemanticsActions.RequestFocus)!!.config[SemanticsActions.RequestFocus].action!!.invoke()
            idle()
            activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN))
            activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_DOWN))
            val moved = waitFor { layouts.getPage(0).activeArrangement.values.single().takeIf { it != placed } }
            assertEquals(placed.row + 1, moved?.row)
            assertEquals(placed.column, moved?.column)
            // Stored: the canvas page as the next start reads it.
            assertEquals(moved, SettingsLoader.loadCanvasLayout(activity).getPage(0).activeArrangement.values.single())
        } finally {
            controller.pause().stop().destroy()
            routing.pause().stop().destroy()
            // The RSS player's media session is released, as its ID is one per process.
            session.destroy()
            idle()
        }
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    /** Lets frames pass until [found] answers, 15 s at most. */
    private fun <T> waitFor(found: () -> T?): T? {
        val deadline = System.currentTimeMillis() + 15_000
        var result: T? = null
        while (result == null && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(20)
            result = found()
        }
        return result
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
}
