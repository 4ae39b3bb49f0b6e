/*
 * Checks GameSortPreferences, which keeps a map of system to sort key as JSON in
 * calvivio_game_sort_prefs. Blank values are dropped on load, and updates are saved, so a new
 * store sees them. Clearing the map removes the stored key, and JSON that does not decode loads as
 * an empty map.
 */
package app.library

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GameSortPreferencesTest {

    @Test
    fun aSystemsSortChoiceOutlivesTheStoreAndBlankOrBrokenEntriesAreDropped() {
        val context = RuntimeEnvironment.getApplication()
        val prefs = context.getSharedPreferences("calvivio_game_sort_prefs", Context.MODE_PRIVATE)
        // gba's value is a single space, so it counts as blank.
        prefs.edit().putString("system_sorts", """{"nes":"title","gba":" "}""").commit()

        val store = GameSortPreferences(context)
        assertEquals(mapOf("nes" to "title"), store.sortsFlow.value)
        // updateSorts maps the current sorts to new ones; the added snes entry is read back by a
        // fresh store.
        store.updateSorts { sorts -> (sorts as Map<*, *>) + ("snes" to "last_played") }
        assertEquals(mapOf("nes" to "title", "snes" to "last_played"), GameSortPreferences(context).sortsFlow.value)

        // Clearing every sort removes the preference instead of storing an empty object.
        store.updateSorts { emptyMap<String, String>() }
        assertFalse(prefs.contains("system_sorts"))

        prefs.edit().putString("system_sorts", "{nes").commit()
        assertEquals(emptyMap<String, String>(), GameSortPreferences(context).sortsFlow.value)
    }
}
