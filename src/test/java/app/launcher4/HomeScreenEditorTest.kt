package app.launcher4

import android.os.Looper
import app.jingle.model.HomeTab
import brian.home.BrirevanApplication
import brian.home.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val managers = activity.managers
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
