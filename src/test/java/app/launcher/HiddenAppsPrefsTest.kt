/*
 * Tests HiddenAppsPrefs as the selection state that the UI's toggle and bulk-update actions write
 * through. Hidden packages are kept per page in a state flow keyed by page index. Each page is
 * mirrored to SharedPreferences as a comma-joined string under hidden_apps_<page>, and that key is
 * removed once the page's set is empty. The tests cover toggling, hiding and showing a given list,
 * moving hidden sets when pages are reordered, and reloading through
 * SettingsLoader.loadAppVisibility.
 */
package app.launcher

import android.content.Context
import android.graphics.drawable.ColorDrawable
import app.ui.compose.ItemToggleAction
import app.ui.compose.UpdateSelectionAction
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HiddenAppsPrefsTest {

    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("hidden_apps_test", Context.MODE_PRIVATE)

    // The settings loader fills these fields when the program starts.
    private val hidden = HiddenAppsPrefs().apply {
        hiddenAppsState = MutableStateFlow(emptyMap<Int, Set<String>>())
        this.prefs = this@HiddenAppsPrefsTest.prefs
    }

    /**
     * Each call reads page 1's current set into selectedKeys, so it sees the result of the
     * previous toggle. position picks the page.
     */
    private fun toggle(pkg: String) = ItemToggleAction().apply {
        item = app.model2.AppInfo(pkg, pkg, ColorDrawable(), 0, null)
        selectedKeys = hidden.getHiddenApps(1)
        selectionState = hidden
        position = 1
    }.invoke()

    @Test
    fun togglingAnAppHidesItOnItsPageAndTogglingAgainShowsIt() {
        toggle("a")
        toggle("b")
        assertEquals(setOf("a", "b"), hidden.getHiddenApps(1))
        // The stored order is not fixed, so the string is split and compared as a set.
        assertEquals(setOf("a", "b"), prefs.getString("hidden_apps_1", null)!!.split(",").toSet())
        assertEquals(emptySet<String>(), hidden.getHiddenApps(0))

        toggle("a")
        toggle("b")
        assertEquals(emptySet<String>(), hidden.getHiddenApps(1))
        assertFalse(prefs.contains("hidden_apps_1"))
    }

    @Test
    fun hideAllAndShowAllChangeOnlyTheGivenApps() {
        val apps = listOf("a", "b").map { app.model2.AppInfo(it, it, ColorDrawable(), 0, null) }
        toggle("c")
        // Action 0 adds the given items to page 1 and keeps c, which was already hidden. Action 1
        // then removes only a and b.
        UpdateSelectionAction(0).apply { selector = hidden; index = 1; items = apps }.invoke()
        assertEquals(setOf("a", "b", "c"), hidden.getHiddenApps(1))

        UpdateSelectionAction(1).apply { selector = hidden; index = 1; items = apps }.invoke()
        assertEquals(setOf("c"), hidden.getHiddenApps(1))
        assertEquals("c", prefs.getString("hidden_apps_1", null))
    }

    @Test
    fun reorderedPagesTakeTheirHiddenAppsAlong() {
        hidden.setHiddenApps(0, setOf("a"))
        hidden.setHiddenApps(2, setOf("c"))
        // The list gives the new order by old index. The new page 0 is old page 2, so {c} moves to
        // 0 and {a} moves to 2. Page 1 had nothing, so it gets no key.
        hidden.updateHiddenApps(listOf(2, 1, 0))

        assertEquals(mapOf(0 to setOf("c"), 2 to setOf("a")), hidden.hiddenAppsState.value)
        assertEquals("c", prefs.getString("hidden_apps_0", null))
        assertFalse(prefs.contains("hidden_apps_1"))
        assertEquals("a", prefs.getString("hidden_apps_2", null))
    }

    @Test
    fun theDrawersHiddenAppsAndNewAppsChoiceComeBackAfterARestart() {
        val context = RuntimeEnvironment.getApplication()
        // Hiding c and then unhiding it leaves page 0 with no entry. The second load reads back
        // only what was persisted: pages 2 and 9, and the new-apps flag set to false.
        val store = app.decode.SettingsLoader.loadAppVisibility(context)
        store.hideApp(2, "a")
        store.hideApp(9, "b")
        store.hideApp(0, "c")
        store.unhideApp(0, "c")
        store.setNewAppsVisible(false)

        val restarted = app.decode.SettingsLoader.loadAppVisibility(context)
        assertEquals(mapOf(2 to setOf("a"), 9 to setOf("b")), restarted.hiddenAppsState.value)
        assertFalse(restarted.getNewAppsVisible().value)
    }
}
