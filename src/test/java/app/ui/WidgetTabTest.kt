package app.ui

import android.appwidget.AppWidgetHost
import android.appwidget.AppWidgetHostView
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavHostController
import app.coroutines.ToggleViewModel
import app.home.PlaceWidgetTask
import app.home.WidgetViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import widget.model.WidgetInfo
import widget.model.WidgetPage

@RunWith(RobolectricTestRunner::class)
class WidgetTabTest {
    private fun hostedIds(view: View): List<Int> = when (view) {
        is AppWidgetHostView -> listOf(view.appWidgetId)
        is ViewGroup -> (0 until view.childCount).flatMap { hostedIds(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theWidgetTabShowsTheWidgetsPlacedOnItsPage() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val manager = AppWidgetManager.getInstance(activity)
        val clock = AppWidgetProviderInfo().apply { provider = ComponentName("com.example.clock", "com.example.clock.ClockWidget") }
        listOf(7, 8, 9).forEach { shadowOf(manager).addBoundWidget(it, clock) }
        // As the start-up work hands them over.
        val widgets = WidgetViewModel(activity).apply {
            appWidgetManager = manager
            appWidgetHost = AppWidgetHost(activity, 1024)
            uiState.value = uiState.value.copy(widgetPages = listOf(WidgetPage(0), WidgetPage(1)))
        }
        for ((page, id) in listOf(1 to 7, 0 to 9, 1 to 8)) PlaceWidgetTask(widgets, page, WidgetInfo(id, clock, 0, 0, 2, 2, 0, 0)).placeInPage()

        activity.setContent {
            val pages = widgets.uiState.collectAsState().value.widgetPages
            WidgetTab(1, 2, pages[1].widgets, widgets, null, ToggleViewModel(), null, emptyList(), 3, rememberPagerState { 3 },
                NavHostController(activity), 0L, {}, {}, { _, _ -> }, {}, {}, {}, {}, {}, {}, {}, {}, { _, _ -> }, 0)
        }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(7, 8), hostedIds(activity.window.decorView))
    }
}
