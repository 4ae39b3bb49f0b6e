/*
 * Drives ScreenLayoutStore through the callback classes the home screen uses and checks what
 * reaches shared preferences. It covers icon sizes per page in a positions_<page> string,
 * drag-lock flags per page, and the renumbering of page-keyed state when a page is removed. Every
 * store made by store() writes to the same screen_layout_test preferences, so the assertions read
 * exactly what the store wrote.
 */
package app.launcher4

import android.content.Context
import android.graphics.drawable.ColorDrawable
import androidx.compose.runtime.mutableStateMapOf
import app.launcher.model2.AppInfo
import app.ui.BooleanSetterLambda
import app.ui.IndexedCallAction
import app.ui.SeriesSampleUpdater
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ScreenLayoutStoreTest {

    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("screen_layout_test", Context.MODE_PRIVATE)

    // The settings loader fills these fields when the program starts.
    private fun store() = ScreenLayoutStore().apply {
        // Maps a page number to that page's item positions, keyed by package name.
        itemsById = mutableStateMapOf<Int, Map<String, app.launcher.model2.AppPosition>>()
        dragLockedState = MutableStateFlow(emptyMap<Int, Boolean>())
        this.prefs = this@ScreenLayoutStoreTest.prefs
    }

    /**
     * An AppInfo built from the package name alone, with a blank drawable.
     */
    private fun app(pkg: String) = AppInfo(pkg, pkg, ColorDrawable(), 0, null)

    @Test
    fun theIconSizeSliderKeepsThePlaceAndAClearedPageStoresNothing() {
        val store = store()
        // Page 1 starts with a at x 10, y 20 and size 0.5.
        store.putItem(1, app.launcher.model2.AppPosition("a", 10f, 20f, 0.5f))
        // With the flag true the update applies: b, absent from the page, is added at 0,0 with
        // size 0.7, and a keeps its place but takes 0.8.
        SeriesSampleUpdater(true, store, 1, app("b")).invoke(0.7f)
        SeriesSampleUpdater(true, store, 1, app("a")).invoke(0.8f)

        // Items are joined by || and each is written as package,x,y,size; comparing as a set
        // ignores their order.
        assertEquals(setOf("a,10.0,20.0,0.8", "b,0.0,0.0,0.7"), prefs.getString("positions_1", null)!!.split("||").toSet())
        // With the flag false the update is not applied, so a stays at 0.8.
        SeriesSampleUpdater(false, store, 1, app("a")).invoke(0.3f)
        assertEquals(0.8f, store.getItem(1, "a")!!.iconSize)

        // Clearing page 1 stores an empty string under its key rather than removing the key.
        IndexedCallAction(store, 1, 0).invoke()
        assertEquals("", prefs.getString("positions_1", null))
        // A page that never had a map keeps what is stored.
        prefs.edit().putString("positions_4", "c,1.0,1.0,1.0").commit()
        IndexedCallAction(store, 4, 0).invoke()
        assertEquals("c,1.0,1.0,1.0", prefs.getString("positions_4", null))
    }

    @Test
    fun aMissingDragLockValueTogglesAndEachPageKeepsItsOwn() {
        val store = store()
        // A null value flips the page's current state; page 0 has none yet, so it becomes true.
        BooleanSetterLambda(store, 0, false, 0).invoke(null)
        val first = store.dragLockedState.value
        // An explicit false is stored as given for page 2, and page 0 keeps its true.
        BooleanSetterLambda(store, 2, true, 0).invoke(false)

        assertEquals(mapOf(0 to true), first)
        assertEquals(mapOf(0 to true, 2 to false), store.dragLockedState.value)
        // Each page's flag is written under drag_locked_<page>.
        assertEquals(true, prefs.getBoolean("drag_locked_0", false))
        assertFalse(prefs.getBoolean("drag_locked_2", true))
    }

    @Test
    fun removingAPageMovesTheLaterPagesDownAndDropsItsKeys() {
        val shifted = LinkedHashMap<Int, String>()
        // Removing page 1 drops key 1 and moves keys 2 and 3 down by one, so c and d become pages
        // 1 and 2 while page 0 stays.
        ScreenLayoutStore.shiftKeysAbove(1, mapOf(0 to "a", 1 to "b", 2 to "c", 3 to "d"), shifted)
        assertEquals(mapOf(0 to "a", 1 to "c", 2 to "d"), shifted)

        val store = store().apply {
            // saveAll also writes these per-page flag states, so they must be set before it runs.
            freeModeState = MutableStateFlow(emptyMap<Int, Boolean>())
            scrollDisabledState = MutableStateFlow(emptyMap<Int, Boolean>())
            bottomFlingState = MutableStateFlow(emptyMap<Int, Boolean>())
        }
        // Page 3 holds saved data that saveAll must clear.
        prefs.edit().putBoolean("free_mode_3", true).putString("positions_3", "x,0.0,0.0,1.0").commit()
        val page = mutableStateMapOf("d" to app.launcher.model2.AppPosition("d", 1f, 2f, 1f))
        // The set names page 3, whose keys are removed; page 2's items are written as positions_2
        // and its true flag as free_mode_2.
        store.saveAll(linkedSetOf(3), linkedMapOf(2 to page), linkedMapOf(2 to true), linkedMapOf<Int, Boolean>(), linkedMapOf<Int, Boolean>(), linkedMapOf<Int, Boolean>())

        assertFalse(prefs.contains("free_mode_3"))
        assertFalse(prefs.contains("positions_3"))
        assertEquals("d,1.0,2.0,1.0", prefs.getString("positions_2", null))
        assertEquals(true, prefs.getBoolean("free_mode_2", false))
        // After saving, itemsById holds page 2's map.
        assertEquals(page, store.itemsById[2])
    }
}
