/*
 * Exercises WidgetViewModel's widget placement and persistence. PlaceWidgetTask adds a widget to a
 * page of the view model's uiState, and the view model writes its records in the background as
 * JSON under widget_configs. A second view model built on the same preferences plays a restart by
 * calling loadSavedWidgets. Saving is asynchronous, so each test polls the stored string before
 * restarting. Swaps, resizes and page removal are checked both in the live state and after a
 * restart.
 */
package app.home

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import widget.model.WidgetInfo
import widget.model.WidgetPage

@RunWith(RobolectricTestRunner::class)
class PlaceWidgetTaskTest {

    private val context = RuntimeEnvironment.getApplication()
    private val manager = AppWidgetManager.getInstance(context)
    /**
     * Each saved widget record holds the key widgetId once, so counting that word in the stored
     * string gives the number of records.
     */
    private val prefs = context.getSharedPreferences("widget_prefs", Context.MODE_PRIVATE)
    private val clock = AppWidgetProviderInfo().apply { provider = ComponentName("com.example.clock", "com.example.clock.ClockWidget") }

    // The start-up work hands the view model its manager and pages before it loads the saved widgets.
    private fun homeWidgets() = WidgetViewModel(context).apply {
        appWidgetManager = manager
        // Two empty pages give placements on page 1 somewhere to go.
        uiState.value = uiState.value.copy(widgetPages = listOf(WidgetPage(0), WidgetPage(1)))
    }

    private fun place(viewModel: WidgetViewModel, page: Int, id: Int) =
        PlaceWidgetTask(viewModel, page, WidgetInfo(id, clock, 0, 0, 2, 2, 0, 0)).placeInPage()

    /**
     * Polls every 10 ms until at least count records are stored; withTimeout throws after 5
     * seconds, so the test fails instead of hanging.
     */
    private fun awaitSaved(count: Int) = runBlocking {
        withTimeout(5_000) { while (Regex("widgetId").findAll(prefs.getString("widget_configs", "")!!).count() < count) delay(10) }
    }

    @Test
    fun placedWidgetsGoLastOnTheirPageAndComeBackAfterARestart() {
        // Binding an id to the clock provider is what lets its record survive loadSavedWidgets; an
        // unbound id is dropped on load, as the second test shows.
        shadowOf(manager).addBoundWidget(7, clock)
        shadowOf(manager).addBoundWidget(8, clock)
        val home = homeWidgets()
        place(home, 1, 7)
        place(home, 1, 8)
        // Each placement goes last on its page, so order follows the placement sequence: 0, then
        // 1.
        assertEquals(listOf(7 to 0, 8 to 1), home.uiState.value.widgetPages[1].widgets.map { it.widgetId to it.order })
        awaitSaved(2)

        val restarted = homeWidgets()
        runBlocking { restarted.loadSavedWidgets() }
        assertEquals(listOf(7 to 0, 8 to 1), restarted.uiState.value.widgetPages[1].widgets.map { it.widgetId to it.order })
        // Records return to the page they were saved on, so page 0 stays empty.
        assertEquals(emptyList<WidgetInfo>(), restarted.uiState.value.widgetPages[0].widgets)
    }

    @Test
    fun aWidgetWhoseProviderIsGoneIsDroppedOnLoad() {
        shadowOf(manager).addBoundWidget(7, clock)
        val home = homeWidgets()
        place(home, 0, 7)
        place(home, 0, 9) // never bound: its provider is gone by the next start
        awaitSaved(2)

        val restarted = homeWidgets()
        runBlocking { restarted.loadSavedWidgets() }
        assertEquals(listOf(7), restarted.uiState.value.widgetPages[0].widgets.map { it.widgetId })
        awaitSaved(1)
        // The dropped record is also removed from storage, leaving only id 7's.
        assertEquals(1, Regex("widgetId").findAll(prefs.getString("widget_configs", "")!!).count())
    }

    @Test
    fun aWidgetPlacedWhileTheRecordsAreReadStaysOnItsPage() {
        shadowOf(manager).addBoundWidget(7, clock)
        val home = homeWidgets()
        // On the page, its record not stored yet (the placement saves in the background).
        home.uiState.value = home.uiState.value.copy(widgetPages = listOf(WidgetPage(0, listOf(WidgetInfo(7, clock, 0, 0, 2, 2, 0, 0))), WidgetPage(1)))
        runBlocking { home.loadSavedWidgets() }
        // A widget that is already on the page but not yet in storage is kept when the stored
        // records are merged in.
        assertEquals(listOf(7), home.uiState.value.widgetPages[0].widgets.map { it.widgetId })
    }

    @Test
    fun swappedAndResizedWidgetsKeepTheirPlacesAfterARestart() {
        shadowOf(manager).addBoundWidget(7, clock)
        shadowOf(manager).addBoundWidget(8, clock)
        val home = homeWidgets()
        place(home, 0, 7)
        place(home, 0, 8)
        awaitSaved(2)
        runBlocking {
            SwapWidgetsCoroutine(home, 0, 7, 8).invoke()
            ResizeWidgetCoroutine(home, 0, 4, 3, 7).invoke()
            SwapWidgetsCoroutine(home, 0, 7, 99).invoke() // an unknown id changes nothing
        }
        // The swap leaves 8 at order 0 and 7 at order 1; the resize then makes 7 four by three,
        // while 8 keeps its two by two.
        val moved = listOf(Triple(8, 0, 2 to 2), Triple(7, 1, 4 to 3))
        assertEquals(moved, home.uiState.value.widgetPages[0].widgets.map { Triple(it.widgetId, it.order, it.width to it.height) })
        // The update flag is cleared again once the coroutines finish.
        assertEquals(false, home.isUpdating)

        val restarted = homeWidgets()
        runBlocking { restarted.loadSavedWidgets() }
        assertEquals(moved, restarted.uiState.value.widgetPages[0].widgets.map { Triple(it.widgetId, it.order, it.width to it.height) })
    }

    @Test
    fun aRemovedHomePagesWidgetsGoAndTheLaterPagesMoveDown() {
        listOf(7, 8, 9).forEach { shadowOf(manager).addBoundWidget(it, clock) }
        val home = homeWidgets().apply { uiState.value = uiState.value.copy(widgetPages = List(3) { WidgetPage(it) }) }
        place(home, 0, 7)
        place(home, 1, 8)
        place(home, 2, 9)
        awaitSaved(3)
        runBlocking { home.update(1) }
        // Removing page 1 drops widget 8, widget 9 moves from page index 2 to 1, and the list
        // shrinks to two pages.
        assertEquals(listOf(listOf(7 to 0), listOf(9 to 1)), home.uiState.value.widgetPages.map { page -> page.widgets.map { it.widgetId to it.pageIndex } })
        // Waits until no stored record still reads pageIndex 2, that is, until the renumbered
        // records have been written.
        runBlocking { withTimeout(5_000) { while ("\"pageIndex\":2" in prefs.getString("widget_configs", "")!!) delay(10) } }

        val restarted = homeWidgets()
        runBlocking { restarted.loadSavedWidgets() }
        assertEquals(listOf(listOf(7), listOf(9)), restarted.uiState.value.widgetPages.map { page -> page.widgets.map { it.widgetId } })
    }
}
