/*
 * Holds the feed screen's UI state and starts playback by tying together a feed repository, a
 * now-playing controller and a private preferences file. Feed refreshes set the refreshing flag in
 * rssState, call the repository, then clear the flag and store the first error message. playItem
 * turns the visible audio items into a playback queue and hands it to the media controller, or
 * stores it as a pending action until the controller connects. Viewed-item history is kept
 * most-recent-first in a flow and saved to preferences as one comma-joined string.
 */
package app.home

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import app.launcher.FeedRepository
import app.launcher.NowPlayingController
import app.launcher.NowPlayingState
import rss.model.RssItem
import app.delete.result.RssUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MediaViewModel @Inject constructor(
    val repository: FeedRepository,
    val playerController: NowPlayingController,
    @ApplicationContext val context: Context,
) : ViewModel() {

    // 功能：播放器状态。
    // Feature: Player state exposed by the controller.
    val currentState: StateFlow<NowPlayingState> = playerController.currentState
    val isPlaying: StateFlow<Boolean> = playerController.isPlaying
    val isBuffering: StateFlow<Boolean> = playerController.isBuffering
    val progressFlow: StateFlow<Long> = playerController.progress
    val speedFlow: StateFlow<Float> = playerController.speed
    val sleepTimerFlow: StateFlow<Long> = playerController.sleepTimerMinutes
    val durationFlow: StateFlow<Long> = playerController.duration

    /**
     * Property initializers run in declaration order, so preferences must come before
     * selectedFeedUrls and historyIdsState, which read from it.
     */
    val preferences: SharedPreferences = context.getSharedPreferences("dt2_feed_prefs", Context.MODE_PRIVATE)

    val rssState = MutableStateFlow(RssUiState())
    val rssUiState: StateFlow<RssUiState> = rssState.asStateFlow()

    val selectedFeedUrls = MutableStateFlow(
        preferences.getStringSet("selected_feed_urls", emptySet()).orEmpty().toSet(),
    )

    /**
     * An empty saved string splits into one blank entry, which the filter removes, so a fresh
     * install starts with an empty history.
     */
    private val historyIdsState = MutableStateFlow(
        preferences.getString(HISTORY_ITEM_IDS, "")
            .orEmpty()
            .split(",")
            .filter { entry -> entry.isNotBlank() },
    )

    fun playItem(item: RssItem) {
        // Only items from the selected feeds (all feeds when none is selected) that have audio are queued.
        val selectedFeeds = rssState.value.selectedFeedUrls
        val playableItems = rssState.value.items
            .filter { item -> selectedFeeds.isEmpty() || item.feedUrl in selectedFeeds }
            .filter { item -> item.audioUrl.isNotEmpty() }

        // The index is taken in the filtered list, so an item with no audio or outside the
        // selected feeds gives -1 and nothing plays.
        val startIndex = playableItems.indexOfFirst { entry -> entry.id == item.id }
        if (startIndex < 0) {
            return
        }
        val controller = playerController
        // A reset, if needed, happens before the controller is marked active and connected.
        if (controller.needsReset) {
            controller.reset()
        }
        controller.isActive = true
        controller.connect()
        controller.positionMs.value = 0L
        controller.queue = playableItems
        val selectedItem = playableItems.getOrNull(startIndex)
        controller.currentItemId.value = selectedItem?.id
        controller.currentFeedUrl.value = selectedItem?.feedUrl
        controller.nowPlayingState.value = NowPlayingState(
            title = selectedItem?.title ?: "",
            artworkUrl = selectedItem?.imageUrl?.takeIf { url -> url.isNotEmpty() },
            isPlaying = false,
            isBuffering = true,
        )
        // Resume from the saved position of the selected item, if there is one.
        val startPositionMs = selectedItem?.id?.let { id -> controller.savedPositions[id] } ?: C.TIME_UNSET
        // One MediaItem is built per queued entry in the same order, so startIndex points to the
        // same item in both lists.
        val mediaItems = playableItems.map { entry ->
            MediaItem.Builder()
                .setUri(entry.audioUrl)
                .setMediaMetadata(MediaMetadata.Builder().setTitle(entry.title).build())
                .build()
        }
        val mediaController = controller.mediaController
        if (mediaController != null) {
            // With no saved position, C.TIME_UNSET makes Media3 start the item at its default
            // position.
            mediaController.setMediaItems(mediaItems, startIndex, startPositionMs)
            mediaController.prepare()
            mediaController.play()
            return
        }
        // The media controller is not connected yet; start playback once it is.
        controller.pendingAction = {
            controller.mediaController?.apply {
                setMediaItems(mediaItems, startIndex, startPositionMs)
                prepare()
                play()
            }
        }
    }

    /**
     * Moves the key to the front with no duplicates and keeps 15 entries. For example, [a, b, c]
     * plus b gives [b, a, c], and a 16th distinct key drops the oldest entry.
     */
    fun addToHistory(key: String) {
        val updatedItems = historyIdsState.value
            .toMutableList()
            .apply {
                remove(key)
                add(0, key)
            }
            .take(HISTORY_LIMIT)

        historyIdsState.value = updatedItems
        preferences.edit().putString(HISTORY_ITEM_IDS, updatedItems.joinToString(",")).apply()
    }

    companion object {
        private const val HISTORY_LIMIT = 15
        private const val HISTORY_ITEM_IDS = "history_item_ids"
    }

    fun loadFeeds() {
        viewModelScope.launch {
            rssState.value = rssState.value.copy(isRefreshing = true, error = null)
            // Each result's second value is a Result. The message from the first failure wins, so
            // it is null when all feeds refresh or the failures carry no message.
            val message = repository.refreshAllFeeds()
                .firstNotNullOfOrNull { result -> result.second.exceptionOrNull()?.message }
            rssState.value = rssState.value.copy(
                isRefreshing = false,
                error = message,
            )
        }
    }
}
