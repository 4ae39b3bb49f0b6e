package canvas.ui

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import app.content.LauncherContent
import app.coroutines.ToggleViewModel
import app.coroutines.WallpaperViewModel
import app.home.WidgetViewModel
import app.launcher.model.AppItem
import app.launcher.model.CanvasLayout
import app.layout2.LayoutRepository
import app.result.AppDrawerUIState
import brian.home.BrirevanApplication
import brian.home.MainActivity
import jr.brian.home.service.RssPlaybackService
import androidx.media3.session.MediaSessionService
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config

/**
 * The home page's canvas tab, called as the compiled page calls it (the widget and toggle view
 * models handed in, the rest its own), shows the app placed on its page in the launcher's content,
 * and in edit mode a d-pad press moves the focused tile one cell.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class UnifiedCanvasTabTest {
    companion object {
        /** Android's runtime installs a default uncaught-exception handler before the Application, which wraps it. */
        @JvmStatic
        @BeforeClass
        fun installDefaultHandler() {
            if (Thread.getDefaultUncaughtExceptionHandler() == null) {
                Thread.setDefaultUncaughtExceptionHandler { _, error -> error.printStackTrace() }
            }
        }
    }

    private var session: ServiceController<RssPlaybackService>? = null

    /** The RSS player's media session is released, as its ID is one per process. */
    @After fun release() {
        session?.destroy()
    }

    @Test
    fun theCanvasTabShowsItsAppAndTheDpadMovesItInEditMode() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val component = ComponentName("org.example.notes", "org.example.notes.Main")
        shadowOf(activity.packageManager).addOrUpdateActivity(ActivityInfo().apply {
            packageName = component.packageName
            name = component.className
            nonLocalizedLabel = "Notes"
            applicationInfo = ApplicationInfo().apply { packageName = component.packageName }
        })
        shadowOf(activity.packageManager).addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        val apps = ViewModelProvider(activity)[WallpaperViewModel::class.java]
        val toggles = ViewModelProvider(activity)[ToggleViewModel::class.java]
        val widgets = ViewModelProvider(activity)[WidgetViewModel::class.java]
        WallpaperViewModel.loadApps(apps, activity)
        // The media view model's player binds the RSS player's media session, as Android hands it over.
        val player = Robolectric.buildService(RssPlaybackService::class.java).create().also { session = it }.get()
        shadowOf(activity.application).setComponentNameAndServiceForBindService(
            ComponentName(activity, RssPlaybackService::class.java), player.onBind(Intent(MediaSessionService.SERVICE_INTERFACE)),
        )
        // The app placed on canvas page 0 beside its menu button, the page in edit mode.
        val layouts = activity.managers.page.canvasLayoutManager
        layouts.pages.value = layouts.pages.value + (0 to CanvasLayout(editMode = true))
        LayoutRepository.placeItem(layouts, 0, AppItem("app-notes", component.packageName))
        val placed = layouts.getPage(0).activeArrangement.getValue("app-notes")

        activity.setContent {
            val state = apps.uiState.collectAsState().value as AppDrawerUIState
            LauncherContent(activity.managers) {
                UnifiedCanvasTab(
                    0, rememberPagerState { 1 }, 1, null, state.allAppsUnfiltered, {}, {}, {}, {}, {}, 0, {},
                    null, null, widgets, null, toggles,
                )
            }
        }
        val root = activity.window.decorView
        var tile = settle(root) { notesTile(root) }
        assertTrue(tile != null)
        tile!!.config[SemanticsActions.RequestFocus].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_RIGHT))
        val moved = settle(root) { layouts.getPage(0).activeArrangement.getValue("app-notes").takeIf { it != placed } }
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(placed.column + 1, moved?.column)
        assertEquals(placed.row, moved?.row)
    }

    /** Idles (the window lays its content out) until [found] answers, 15 s at most. */
    private fun <T> settle(root: View, found: () -> T?): T? {
        val deadline = System.currentTimeMillis() + 15_000
        var result: T? = null
        while (result == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
            result = found()
        }
        return result
    }

    /** The focusable tile that shows "Notes". */
    private fun notesTile(view: View): SemanticsNode? = when (view) {
        is RootForTest -> find(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { notesTile(view.getChildAt(it)) }
        else -> null
    }

    private fun find(node: SemanticsNode): SemanticsNode? =
        node.children.firstNotNullOfOrNull { find(it) }
            ?: node.takeIf { SemanticsActions.RequestFocus in it.config && texts(it).contains("Notes") }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
