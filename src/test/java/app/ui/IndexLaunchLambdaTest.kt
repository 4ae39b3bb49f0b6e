/*
 * Checks that calling an IndexLaunchLambda with a page index removes that home page through the
 * page order coordinator, and that the later pages' state moves down by one along with it. Each
 * test gets its managers from the application's generated component, seeds pages and stored state,
 * then calls the lambda inside runBlocking with scope set to that blocking scope, so any coroutine
 * launched on scope ends before the assertions run. The first test covers widget pages, hidden
 * apps, the current page and an index past the end; the second covers pinned roms and their stored
 * preference keys.
 */
package app.ui

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import androidx.compose.foundation.pager.PagerState
import app.home.PlaceWidgetTask
import app.home.WidgetViewModel
import app.jingle.model.HomeTab
import app.pinned.PinnedRomInfo
import brian.home.ApplicationComponentImpl2
import brian.home.BrirevanApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import widget.model.WidgetInfo
import widget.model.WidgetPage

/**
 * The home page's remove-page lambda: the page goes through the page order coordinator, which moves the later pages'
 * state down, and its widget page with it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class IndexLaunchLambdaTest {
    @Test
    fun removingAHomePageDropsItsWidgetPageAndAnIndexOutsideIsIgnored() {
        val app = RuntimeEnvironment.getApplication() as BrirevanApplication
        // The same managers object feeds the lambda's editor and all the assertions, so they see
        // one shared state.
        val managers = (app.generatedComponent() as ApplicationComponentImpl2).createCoordinator()
        // Three pages: index 0 is the apps tab, indexes 1 and 2 are RSS tabs.
        managers.page.pageTypeManager.setPages(listOf(HomeTab.APPS_TAB, HomeTab.RSS_TAB, HomeTab.RSS_TAB))
        val manager = AppWidgetManager.getInstance(app)
        val clock = AppWidgetProviderInfo().apply { provider = ComponentName("com.example.clock", "com.example.clock.ClockWidget") }
        val widgets = WidgetViewModel(app).apply {
            appWidgetManager = manager
            // Two widget pages are set up before placing, so widgets can be placed on page 0 and
            // page 1.
            uiState.value = uiState.value.copy(widgetPages = listOf(WidgetPage(0), WidgetPage(1)))
        }
        // Widget 7 is bound and placed on page 0 and widget 8 on page 1, each 2 by 2 at the
        // origin.
        for ((page, id) in listOf(0 to 7, 1 to 8)) {
            shadowOf(manager).addBoundWidget(id, clock)
            PlaceWidgetTask(widgets, page, WidgetInfo(id, clock, 0, 0, 2, 2, 0, 0)).placeInPage()
        }
        // Each call reads pageCount from the current pages, and the pager's page count lambda
        // returns that value.
        fun removePage(index: Int) = runBlocking {
            IndexLaunchLambda(0).apply {
                scope = this@runBlocking
                pageCount = managers.page.pageTypeManager.pages.value.size
                pagerState = PagerState(0, 0f) { pageCount }
                editor = managers.page.pageOrderCoordinator
                colorScheme = widgets
            }.invoke(index)
        }

        // Hidden apps sit on pages 0 and 2 and page 2 is current, so removing page 1 should move
        // both of them while page 0 stays as it is.
        managers.app.appVisibilityManager.hiddenAppsState.value = mapOf(0 to setOf("a"), 2 to setOf("b"))
        managers.page.homeTabManager.setCurrentPage(2)

        // Index 5 is outside the three pages, so the call must change nothing and the count stays
        // at 3.
        removePage(5)
        assertEquals(3, managers.page.pageTypeManager.pages.value.size)

        removePage(1)
        assertEquals(listOf(HomeTab.APPS_TAB, HomeTab.RSS_TAB), managers.page.pageTypeManager.pages.value)
        // Only widget 8 remains, now with pageIndex 0.
        assertEquals(listOf(listOf(8 to 0)), widgets.uiState.value.widgetPages.map { page -> page.widgets.map { it.widgetId to it.pageIndex } })
        // The later pages' hidden apps (state and preferences) and the current home page move down with them.
        assertEquals(mapOf(0 to setOf("a"), 1 to setOf("b")), managers.app.appVisibilityManager.hiddenAppsState.value)
        // The preference key moves along with the state: "hidden_apps_1" now holds page 2's "b".
        assertEquals("b", managers.app.appVisibilityManager.prefs.getString("hidden_apps_1", null))
        assertEquals(1, managers.page.homeTabManager.homeTabIndex.value)
    }

    @Test
    fun removingAHomePageMovesTheLaterPagesPinnedRomsAndLeavesNoStoredListUnderTheirOldPage() {
        val app = RuntimeEnvironment.getApplication() as BrirevanApplication
        val managers = (app.generatedComponent() as ApplicationComponentImpl2).createCoordinator()
        managers.page.pageTypeManager.setPages(listOf(HomeTab.APPS_TAB, HomeTab.APPS_TAB, HomeTab.APPS_TAB))
        val pinned = managers.page.pageOrderCoordinator.widgetStore
        val rom = PinnedRomInfo("snes/mario.sfc", "Mario", "snes", "/roms/snes/mario.sfc", null, emulatorPackage = null, launchCommand = null)
        // The rom is pinned on the last page, 2, under the "apps" key part, which gives the state
        // key "apps_2".
        pinned.addPinnedRom(2, rom, "apps")

        runBlocking {
            IndexLaunchLambda(0).apply {
                scope = this@runBlocking
                // A fixed count that matches the three pages set above.
                pageCount = 3
                pagerState = PagerState(0, 0f) { pageCount }
                editor = managers.page.pageOrderCoordinator
                colorScheme = WidgetViewModel(app).apply { appWidgetManager = AppWidgetManager.getInstance(app) }
            }.invoke(1)
        }

        // Page 2's list is page 1's now, in the state and in the stored preferences alike.
        assertEquals(mapOf("apps_1" to listOf(rom)), pinned.pinnedRoms.value)
        // The key set holds only the new key, so nothing is left under "pinned_roms_apps_2".
        assertEquals(setOf("pinned_roms_apps_1"), pinned.prefs.all.keys)
    }
}
