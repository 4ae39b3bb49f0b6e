package app.launcher4

import app.jingle.model.HomeTab
import brian.home.ApplicationComponentImpl2
import brian.home.BrirevanApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The launcher's page order coordinator removes a page and moves every later page's state down with it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class HomeScreenEditorTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun installDefaultHandler() {
            if (Thread.getDefaultUncaughtExceptionHandler() == null) {
                Thread.setDefaultUncaughtExceptionHandler { _, error -> error.printStackTrace() }
            }
        }
    }

    @Test
    fun removingAPageShiftsTheLaterPagesState() {
        val app = RuntimeEnvironment.getApplication() as BrirevanApplication
        // Each activity's managers, as the component hands them out.
        val managers = (app.generatedComponent() as ApplicationComponentImpl2).createCoordinator()
        val editor = managers.page.pageOrderCoordinator
        managers.page.pageTypeManager.setPages(listOf(HomeTab.APPS_TAB, HomeTab.RSS_TAB, HomeTab.APPS_TAB))
        managers.app.appVisibilityManager.hiddenAppsState.value = mapOf(0 to setOf("a"), 2 to setOf("b"))
        managers.page.homeTabManager.setCurrentPage(2)
        var removedWidgetPage = -1

        runBlocking { editor.removeItemAt(1) { removedWidgetPage = it } }

        assertEquals(0, removedWidgetPage)
        assertEquals(listOf(HomeTab.APPS_TAB, HomeTab.APPS_TAB), managers.page.pageTypeManager.pages.value)
        assertEquals(mapOf(0 to setOf("a"), 1 to setOf("b")), managers.app.appVisibilityManager.hiddenAppsState.value)
        assertEquals("b", managers.app.appVisibilityManager.prefs.getString("hidden_apps_1", null))
        assertEquals(1, managers.page.homeTabManager.homeTabIndex.value)
    }
}
