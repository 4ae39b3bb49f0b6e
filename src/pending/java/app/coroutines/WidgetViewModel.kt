/*
 * Holds the state a feed widget screen observes as state flows: visible feed items, selected feed
 * URLs, play history and refresh status. Item and selection flows are internal, so other classes
 * in the package write them directly. History IDs are saved to a private preferences file that is
 * exposed internally. Playback calls are passed to the injected player controller.
 */
package app.coroutines

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.viewModelScope
import app.launcher.FeedRepository
import app.launcher4.PlayerController
import app.result.RssUIState
import app.rss.RssItem
import javax.inject.Inject
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@dagger.hilt.android.lifecycle.HiltViewModel
class WidgetViewModel @Inject constructor(@dagger.hilt.android.qualifiers.ApplicationContext private val context: Context, internal val feedRepository: FeedRepository, private val widgetController: PlayerController) : androidx.lifecycle.ViewModel() {
    internal val preferences: SharedPreferences = context.getSharedPreferences("rss_prefs", Context.MODE_PRIVATE)

    internal val _historyIds = kotlinx.coroutines.flow.MutableStateFlow(emptyList<String>())
    /**
     * Recomputes only when the ID list changes, not when feed items do; IDs absent from the
     * current items are dropped, and order follows the ID list.
     */
    val historyFlow = _historyIds.map { ids -> feedItems.value.filter { it.id in ids }.sortedBy { ids.indexOf(it.id) } }.stateIn(viewModelScope, kotlinx.coroutines.flow.SharingStarted.Lazily, emptyList())

    internal val _mutableFeedItems = kotlinx.coroutines.flow.MutableStateFlow<List<RssItem>>(emptyList())
    val feedItems = _mutableFeedItems.asStateFlow()
    internal val _selectedUrls = kotlinx.coroutines.flow.MutableStateFlow(emptySet<String>())
    val selectedUrls = _selectedUrls.asStateFlow()
    internal val _feedStateFlow = kotlinx.coroutines.flow.MutableStateFlow(app.result.RssUIState(emptyList(), emptyList(), false, false, null, emptySet(), false, false))

    // Starts playback at the given item among the items that have a non-empty audio URL
    fun playItem(item: RssItem, items: List<RssItem>) {
        val playable = items.filter { it.audioUrl.isNotEmpty() }
        // The index is into the playable list, so an item without an audio URL is never started.
        val index = playable.indexOfFirst { it.id == item.id }
        if (index >= 0) {
            widgetController.play2(index, playable)
        }
    }

    // Moves the item to the front of the history, keeping at most 15 entries
    fun addToHistory(itemId: String) {
        val ids = _historyIds.value.toMutableList()
        // Removing first avoids duplicates, e.g. [a, b, c] plus b gives [b, a, c].
        ids.remove(itemId)
        ids.add(0, itemId)
        val trimmed = ids.take(15)
        _historyIds.value = trimmed
        preferences.edit().putString("history_item_ids", trimmed.joinToString(",")).apply()
    }

    fun refresh() {
        viewModelScope.launch {
            _feedStateFlow.value = _feedStateFlow.value.copy(isRefreshing = true, error = null)
            val results = feedRepository.refreshAllFeeds()
            // Only the first failing feed's message is kept, and the error is null when all feeds
            // succeed.
            val error = results.firstNotNullOfOrNull { it.second.exceptionOrNull()?.message }
            _feedStateFlow.value = _feedStateFlow.value.copy(isRefreshing = false, error = error)
        }
    }

    fun pause() {
        widgetController.pause()
    }

    fun resume() {
        widgetController.resume()
    }
}
