package app.ui

import android.appwidget.AppWidgetHostView
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.lifecycle.ViewModelProvider
import app.home.PlaceWidgetTask
import app.home.WidgetViewModel
import app.jingle.model.HomeTab
import brian.home.BrirevanApplication
import brian.home.HomeRouterActivity
import brian.home.MainActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import widget.model.WidgetInfo

/**
 * The widgets tab from the program's start: a widget placed on the home's widget page comes back there on the
 * next start, in its host's view; a long press turns the page's edit mode on, and the widget's resize button opens
 * the pager's widget editor, whose applied size the page takes and the next start reads.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class WidgetTabTest {
    @Test
    fun aPlacedWidgetComesBackOnTheNextStartAndItsEditorResizesIt() {
        val app = RuntimeEnvironment.getApplication()
        val clock = AppWidgetProviderInfo().apply {
            provider = ComponentName("com.example.clock", "com.example.clock.ClockWidget")
            providerInfo = ActivityInfo().apply {
                packageName = provider.packageName
                name = provider.className
                nonLocalizedLabel = "Clock"
                applicationInfo = ApplicationInfo().apply { packageName = provider.packageName }
            }
        }
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)

        // First start: the home's one page holds widgets (the pages' editor that adds one is not yet compiled, nor is the graph),
        // and the picked widget is placed on it, as the picker places it.
        var (routing, controller) = start(clock)
        controller.get().managers.page.pageTypeManager.setPages(listOf(HomeTab.APPS_AND_WIDGETS_TAB))
        val first = ViewModelProvider(controller.get())[WidgetViewModel::class.java]
        waitFor { first.uiState.value.widgetPages.singleOrNull() }
        PlaceWidgetTask(first, 0, WidgetInfo(7, clock, 0, 0, 2, 1, 0, 0)).placeInPage()
        assertTrue(waitFor { savedConfigs().takeIf { "\"widgetId\":7" in it } } != null)
        stop(routing, controller)

        // Next start: the widget is back on its page.
        start(clock).let { routing = it.first; controller = it.second }
        try {
            val root = controller.get().window.decorView
            assertEquals(listOf(7), waitFor { hostedIds(root).takeIf { it.isNotEmpty() } })
            longPress(root, root.width / 2f, root.height - 40f)
            val resize = waitFor { semanticsRoots(root).firstNotNullOfOrNull { actionNode(it, "Resize widget") } }
            resize!!.config[SemanticsActions.OnClick].action!!.invoke()
            // The editor: one cell wider, applied.
            val wider = waitFor { semanticsRoots(root).firstNotNullOfOrNull { actionNode(it, "+") } }
            wider!!.config[SemanticsActions.OnClick].action!!.invoke()
            idle()
            waitFor { semanticsRoots(root).firstNotNullOfOrNull { actionNode(it, "Apply") } }!!.config[SemanticsActions.OnClick].action!!.invoke()
            val widgets = ViewModelProvider(controller.get())[WidgetViewModel::class.java]
            assertEquals(3 to 1, waitFor { widgets.uiState.value.widgetPages[0].widgets.single().let { it.width to it.height }.takeIf { it.first == 3 } })
            assertTrue(waitFor { savedConfigs().takeIf { "\"width\":3" in it } } != null)
        } finally {
            stop(routing, controller)
        }
    }

    /** Starts the program; the widget host service holds widget 7 of [clock], bound, as the system keeps it. */
    private fun start(clock: AppWidgetProviderInfo): Pair<ActivityController<HomeRouterActivity>, ActivityController<MainActivity>> {
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        val routing = Robolectric.buildActivity(HomeRouterActivity::class.java, home).setup()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(routing.get()).nextStartedActivity).create()
        shadowOf(AppWidgetManager.getInstance(main.get())).addBoundWidget(7, clock)
        return routing to main.start().postCreate(null).resume().visible()
    }

    private fun stop(routing: ActivityController<*>, controller: ActivityController<*>) {
        controller.pause().stop().destroy()
        routing.pause().stop().destroy()
        repeat(5) { idle(); Thread.sleep(50) }
    }

    private fun savedConfigs(): String =
        RuntimeEnvironment.getApplication().getSharedPreferences("widget_prefs", Context.MODE_PRIVATE).getString("widget_configs", null).orEmpty()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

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

    private fun hostedIds(view: View): List<Int> = when (view) {
        is AppWidgetHostView -> listOf(view.appWidgetId)
        is ViewGroup -> (0 until view.childCount).flatMap { hostedIds(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun longPress(root: View, x: Float, y: Float) {
        val down = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        // The press's timeout runs on a clock of its own: real time passes too.
        repeat(16) {
            idle()
            Thread.sleep(50)
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }
}
