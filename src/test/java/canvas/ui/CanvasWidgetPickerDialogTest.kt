package canvas.ui

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.provider.Settings
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.media3.session.MediaSessionService
import app.decode.SettingsLoader
import app.jingle.model.HomeTab
import app.launcher.model.WidgetItem
import app.ui.actionNode
import app.ui.allNodes
import app.ui.frames
import app.ui.screenTexts
import app.ui.semanticsRoots
import brian.home.BrirevanApplication
import brian.home.HomeRouterActivity
import brian.home.MainActivity
import jr.brian.home.service.RssPlaybackService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The canvas page's widget picker from the program's start: a long press on the page's menu button opens its
 * settings, Add widget lists the installed widgets, and the one picked is bound and placed on the page, stored.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class CanvasWidgetPickerDialogTest {
    @Test
    fun aPickedWidgetIsBoundAndPlacedOnTheCanvasPage() {
        val app = RuntimeEnvironment.getApplication()
        // The canvas's media controls bind the RSS player's media session, as Android hands it over.
        val session = Robolectric.buildService(RssPlaybackService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, RssPlaybackService::class.java), session.get().onBind(Intent(MediaSessionService.SERVICE_INTERFACE)),
        )
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        val routing = Robolectric.buildActivity(HomeRouterActivity::class.java, home).setup()
        val controller = Robolectric.buildActivity(MainActivity::class.java, shadowOf(routing.get()).nextStartedActivity).setup()
        val activity = controller.get()
        val root = activity.window.decorView
        // The widget service holds a clock widget's provider, and lets the launcher bind its widgets.
        val manager = AppWidgetManager.getInstance(activity)
        shadowOf(manager).setAllowedToBindAppWidgets(true)
        val clock = ComponentName("org.example.widgets", "org.example.widgets.Clock")
        shadowOf(manager).addInstalledProvider(AppWidgetProviderInfo().apply {
            provider = clock
            providerInfo = ActivityInfo().apply {
                packageName = clock.packageName
                name = clock.className
                nonLocalizedLabel = "Clock"
                applicationInfo = ApplicationInfo().apply { packageName = clock.packageName }
            }
        })
        // The home's one page is a canvas (the pages' editor that adds one is not yet compiled, nor is the graph).
        activity.managers.page.pageTypeManager.setPages(listOf(HomeTab.UNIFIED_CANVAS))
        val layouts = activity.managers.page.canvasLayoutManager
        try {
            waitUntil { menuButton(root) }!!.config[SemanticsActions.OnLongClick].action!!.invoke()
            click(dialogRoot(), "Add widget")
            val picker = dialogRoot()
            waitUntil { screenTexts(picker).takeIf { "Clock" in it } }
            assertTrue(screenTexts(picker).toString(), "Choose a widget" in screenTexts(picker))
            click(picker, "Clock")
            val widget = waitUntil { layouts.getPage(0).items.filterIsInstance<WidgetItem>().singleOrNull() }!!
            assertEquals(clock, manager.getAppWidgetInfo(widget.widgetId).provider)
            // Stored: the canvas page as the next start reads it.
            assertEquals(widget, SettingsLoader.loadCanvasLayout(activity).getPage(0).items.filterIsInstance<WidgetItem>().single())
        } finally {
            controller.pause().stop().destroy()
            routing.pause().stop().destroy()
            // The RSS player's media session is released, as its ID is one per process.
            session.destroy()
            frames(100)
        }
    }

    /** The canvas's menu button: the innermost node under [root] that takes a long press and holds the menu icon. */
    private fun menuButton(root: View) = semanticsRoots(root).flatMap { allNodes(it) }.lastOrNull { node ->
        SemanticsActions.OnLongClick in node.config &&
            allNodes(node).any { "Canvas menu" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
    }

    private fun dialogRoot(): View {
        frames(100)
        return ShadowDialog.getLatestDialog()!!.window!!.decorView
    }

    private fun click(root: View, label: String) {
        val node = waitUntil { semanticsRoots(root).firstNotNullOfOrNull { actionNode(it, label) } }
        assertTrue("no button $label in ${screenTexts(root)}", node != null)
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        frames(100)
    }

    /** Lets frames pass until [found] answers, 15 s at most. */
    private fun <T> waitUntil(found: () -> T?): T? {
        val deadline = System.currentTimeMillis() + 15_000
        var result: T? = null
        while (result == null && System.currentTimeMillis() < deadline) {
            frames(50)
            Thread.sleep(20)
            result = found()
        }
        return result
    }
}
