/*
 * Exercises RecentlyPlayedStore's capped list of played games. recordPlay puts a game first and
 * counts its launches, and the list in itemsFlow is saved to shared preferences, so a fresh store
 * reads it back. A stored value that is not valid JSON loads as an empty list.
 */
package app.launcher4

import android.content.Context
import app.prefs.GameInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RecentlyPlayedStoreTest {

    private fun game(n: Int) = GameInfo(path = "/roms/snes/$n.sfc", name = "Game $n", systemName = "snes")

    @Test
    fun aRepeatPlayMovesToTheFrontWithOneMoreLaunchAndTheListKeepsTwenty() {
        val context = RuntimeEnvironment.getApplication()
        val store = RecentlyPlayedStore(context)
        (1..21).forEach { store.recordPlay(game(it)) }
        // Twenty-one plays overflow the cap of 20, so game 1 drops out; replaying game 5 then
        // moves it ahead of 21 with launchCount 2.
        store.recordPlay(game(5))

        val items = store.itemsFlow.value
        assertEquals(20, items.size)
        assertEquals(listOf("/roms/snes/5.sfc", "/roms/snes/21.sfc"), items.take(2).map { it.rom.key })
        assertEquals(2, items.first().launchCount)
        // A new store over the same context must decode an equal list, which shows that every play
        // was saved.
        assertEquals(items, RecentlyPlayedStore(context).itemsFlow.value)
    }

    @Test
    fun aStoredListThatDoesNotDecodeStartsEmpty() {
        val context = RuntimeEnvironment.getApplication()
        // "[{" is cut-off JSON, stored under the key the store reads.
        context.getSharedPreferences("recently_played_prefs", Context.MODE_PRIVATE).edit().putString("recently_played_v1", "[{").commit()

        assertEquals(emptyList<Any>(), RecentlyPlayedStore(context).itemsFlow.value)
    }
}
