package app.ui

import android.appwidget.AppWidgetHost
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import app.home.WidgetViewModel
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import widget.model.WidgetPage

/**
 * The widget picker (the home graph's "widget_picker/{pageIndex}" screen) lists the installed widgets, and a tap on
 * one binds it and puts it on the route's home page, saved, before the picker leaves.
 */
@RunWith(RobolectricTestRunner::class)
class WidgetPickerScreenTest {
    @Test
    fun aPickedWidgetIsBoundAndPlacedOnThePage() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        val manager = AppWidgetManager.getInstance(activity)
        shadowOf(manager).setAllowedToBindAppWidgets(true)
        for ((name, label) in listOf("Clock" to "Clock", "Notes" to "Notes list")) {
            shadowOf(manager).addInstalledProvider(AppWidgetProviderInfo().apply {
                provider = ComponentName("org.example.widgets", "org.example.widgets.$name")
                minWidth = 140
                minHeight = 70
                providerInfo = ActivityInfo().apply {
                    packageName = "org.example.widgets"
                    this.name = provider.className
                    nonLocalizedLabel = label
                    applicationInfo = ApplicationInfo().apply { packageName = "org.example.widgets" }
                }
            })
        }
        // As the start-up work hands them over: the host, the manager and the widget pages.
        val widgets = WidgetViewModel(activity).apply {
            appWidgetManager = manager
            appWidgetHost = AppWidgetHost(activity, 1024)
            uiState.value = uiState.value.copy(widgetPages = listOf(WidgetPage(0), WidgetPage(1)))
        }
        var left = false
        var cancelled = false
        activity.setContent { WidgetPickerScreen(1, { left = true }, { cancelled = true }, widgets) }

        var card: SemanticsNode? = null
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            card = semanticsRoots(activity.window.decorView).firstNotNullOfOrNull { actionNode(it, "Notes list") }
            if (card != null) break
            Thread.sleep(50)
        }
        card!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()

        val placed = widgets.uiState.value.widgetPages[1].widgets.single()
        assertEquals(ComponentName("org.example.widgets", "org.example.widgets.Notes"), manager.getAppWidgetInfo(placed.widgetId).provider)
        // 140 by 70 dp is two cells by one.
        assertEquals(2 to 1, placed.width to placed.height)
        assertTrue(waitSaved(activity))
        assertTrue(left && !cancelled)
        // Ended, so that its composed window does not outlive the test.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun waitSaved(activity: ComponentActivity): Boolean {
        repeat(100) {
            if (activity.getSharedPreferences("widget_prefs", 0).getString("widget_configs", null) != null) return true
            Thread.sleep(20)
        }
        return false
    }
}
