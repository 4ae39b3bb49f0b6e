/*
 * Keeps the recently played list in a MutableStateFlow that is filled once, at construction, from
 * SharedPreferences. recordPlay and remove each compute a new list, publish it through itemsFlow,
 * and then write the whole list back as JSON under the same key. The stored string is only read at
 * construction, so every later change must go through these methods to stay in sync.
 */
package app.launcher4

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import app.prefs.GameInfo
import app.util2.toWidgetRecord
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * Thin SharedPreferences wrapper for the recently-played list (newest-first, capped at 20).
 */
class RecentlyPlayedStore(context: Context) {
    private val prefs: SharedPreferences =
        context.getSharedPreferences("recently_played_prefs", Context.MODE_PRIVATE)
	private val json: Json = Json { ignoreUnknownKeys = true }
	/**
	 * Missing or undecodable stored JSON starts the store with an empty list, and take(20) trims
	 * an oversized stored list.
	 */
	private val _items = MutableStateFlow(
        prefs.getString("recently_played_v1", null)
            ?.let { s ->
				runCatching {
					json.decodeFromString(
						ListSerializer(RecentlyPlayedEntry.serializer()),
						s
					)
				}.getOrElse { kotlin.collections.emptyList() }
			}
            .orEmpty()
            .take(20)
    )
    val itemsFlow: StateFlow<List<RecentlyPlayedEntry>> = _items.asStateFlow()
    private val clock: CurrentTimeProvider = CurrentTimeProvider

    fun recordPlay(game: GameInfo) {
        val rom = game.toWidgetRecord()
        val key = rom.key
        val now = clock().toLong()
        val current = _items.value
        val existing = current.find { it.rom.key == key }
        // Example: with [A(count 3), B(count 1)], playing B gives [B(2), A(3)] and playing a new C
        // gives [C(1), A(3), B(1)]; with 20 entries already stored, take(20) drops the last one.
        val updated = if (existing != null) {
            // The promoted entry takes the fresh rom record and timestamp and keeps only the
            // incremented count from the old entry.
            val promoted = RecentlyPlayedEntry(
                rom = rom,
				launchedAt = now,
                launchCount = existing.launchCount + 1,
			)
            listOf(promoted) + current.filterNot { it.rom.key == key }
		} else {
            listOf(
				RecentlyPlayedEntry(
					rom = rom,
					launchedAt = now,
					launchCount = 1,
				)
			) + current
		}.take(20)
        // Observers see the new list before the write; the KTX edit block applies asynchronously
        // by default.
        _items.value = updated
        persist(updated)
	}

    /** Takes the entry's ROM off the list (the canvas tab's recently played dialog). */
    fun remove(entry: RecentlyPlayedEntry) {
        // Entries match by rom key, so removing a key that is absent still rewrites the unchanged
        // list.
        val updated = _items.value.filterNot { it.rom.key == entry.rom.key }
        _items.value = updated
        persist(updated)
    }

    private fun persist(list: List<RecentlyPlayedEntry>) {
		prefs.edit {
			putString(
				"recently_played_v1",
				json.encodeToString(ListSerializer(RecentlyPlayedEntry.serializer()), list)
			)
		}
	}
}
