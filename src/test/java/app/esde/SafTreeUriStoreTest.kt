/*
 * Checks SafTreeUriStore.readTreeUris against the saf_tree_uris JSON text it reads from the
 * esde_prefs preferences.
 */
package app.esde

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SafTreeUriStoreTest {

    @Test
    fun storedTreesReadBackWithoutEmptyOnesAndUnreadableTextReadsAsNone() {
        val context = RuntimeEnvironment.getApplication()
        val prefs = context.getSharedPreferences("esde_prefs", Context.MODE_PRIVATE)
        val store = SafTreeUriStore(context)
        // With nothing stored, the map is empty.
        assertEquals(emptyMap<String, String>(), store.readTreeUris())

        prefs.edit().putString("saf_tree_uris", """{"roms":"content://tree/roms","media":"","n":5}""").commit()
        // The empty media entry is dropped, and the number 5 comes back as the string 5.
        assertEquals(mapOf("roms" to "content://tree/roms", "n" to "5"), store.readTreeUris())

        prefs.edit().putString("saf_tree_uris", "{roms").commit()
        // Text that is not valid JSON reads as an empty map instead of throwing.
        assertEquals(emptyMap<String, String>(), store.readTreeUris())
    }
}
