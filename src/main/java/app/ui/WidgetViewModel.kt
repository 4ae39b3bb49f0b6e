package app.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.entity.FeedDao
import app.launcher4.FeedRefresher
import app.launcher4.PlayerController
import app.result.RssUIState
import app.rss.RssFeed
import app.rss.RssItem
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The home's RSS tab: the stored feeds and their items (FeedRefresher fetches, parses and stores
 * them), the feed selection, the history and mixed views and the listening history, kept in
 * rss_filter_prefs, and the RSS player's state and controls.
 */
@HiltViewModel
class WidgetViewModel @Inject constructor(
    @ApplicationContext context: Context,
    private val feedRefresher: FeedRefresher,
    feedDao: FeedDao,
    private val player: PlayerController,
) : ViewModel() {
    private val prefs = context.getSharedPreferences("rss_filter_prefs", Context.MODE_PRIVATE)
    private val selectedFeedUrls = MutableStateFlow(prefs.getStringSet("selected_feed_urls", emptySet()).orEmpty().toSet())
    private val refreshing = MutableStateFlow(false)
    private val refreshError = MutableStateFlow<String?>(null)
    private val historyMode = MutableStateFlow(prefs.getBoolean("is_history_mode", false))
    private val mixedMode = MutableStateFlow(prefs.getBoolean("is_mixed_mode", false))
    private val historyIds = MutableStateFlow(prefs.getString("history_item_ids", "").orEmpty().split(",").filter { it.isNotBlank() })
    private val speed = MutableStateFlow(1f)

    /** Feeds and items as stored, the selection, and whether a refresh runs and its first failure. */
    val urlsFlow: StateFlow<RssUIState> =
        combine(feedDao.feeds, feedDao.items, selectedFeedUrls, refreshing, refreshError) { feeds, items, selected, isRefreshing, error ->
            RssUIState(
                feeds.map { RssFeed(it.url, it.title, it.description, it.refreshIntervalMinutes, it.lastRefreshedAt) },
                items.map { RssItem(it.id, it.feedUrl, it.title, it.link, it.description, it.pubDate, it.imageUrl, it.videoUrl, it.audioUrl) },
                false, isRefreshing, error, selected,
                prefs.getBoolean("use_dmy_date_format", true), prefs.getBoolean("use_24_hour_clock", true),
            )
        }.stateIn(viewModelScope, SharingStarted.Eagerly, RssUIState(emptyList(), emptyList(), true, false, null, selectedFeedUrls.value, true, true))

    /** The history view. */
    val hostFlow: StateFlow<Boolean> = historyMode.asStateFlow()

    /** The mixed view: every shown feed's items in one list, newest first. */
    val pinnedFlow: StateFlow<Boolean> = mixedMode.asStateFlow()

    /** Only items with audio (the RSS settings' audio-only switch, is_audio_only). */
    val pageFlow: StateFlow<Boolean> = MutableStateFlow(prefs.getBoolean("is_audio_only", false)).asStateFlow()

    /** The ids of the items played or opened, newest first. */
    val mutedFlow: StateFlow<List<String>> = historyIds.asStateFlow()

    /** The playing item's feed (the player keeps it as its artist). */
    val loadingFlow: StateFlow<String?> = player.artistState

    /** The playing item's id. */
    val feedsFlow: StateFlow<String?> = player.pathState
    val pendingFlow = player.titleState
    val errorFlow: StateFlow<Long> = player.positionState
    val historyFlow: StateFlow<Long> = player.durationState
    val searchFlow: StateFlow<Float> = speed.asStateFlow()

    private fun saveSelection(urls: Set<String>) {
        selectedFeedUrls.value = urls
        prefs.edit().putStringSet("selected_feed_urls", urls).apply()
    }

    /** Adds the feed to the shown ones, or takes it out. */
    fun selectFeed(url: String) {
        val urls = selectedFeedUrls.value
        saveSelection(if (url in urls) urls - url else urls + url)
    }

    /** Shows this feed alone, or all feeds again when it already is. */
    fun toggleFeed(url: String) {
        saveSelection(if (selectedFeedUrls.value == setOf(url)) emptySet() else setOf(url))
    }

    /** Adds the feed at this address (the RSS settings' add-feed dialog): stored, then fetched. */
    fun addFeed(url: String) {
        viewModelScope.launch { feedRefresher.addFeed(url) }
    }

    /** Refreshes one feed; its failure's message is the error shown, as the refresh of all keeps the first. */
    fun refreshFeed(url: String) {
        viewModelScope.launch {
            refreshing.value = true
            refreshError.value = null
            refreshError.value = feedRefresher.refreshFeed(url).exceptionOrNull()?.let { e -> e.message ?: e.toString() }
            refreshing.value = false
        }
    }

    /** The error's dismiss. */
    fun clearError() {
        refreshError.value = null
    }

    fun removeFeed(url: String) {
        viewModelScope.launch {
            feedRefresher.removeFeed(url)
            saveSelection(selectedFeedUrls.value - url)
        }
    }

    /** Silences the feed that plays. */
    fun muteFeed(url: String) {
        if (player.artistState.value == url) player.pause()
    }

    fun refreshAllWithResults() {
        viewModelScope.launch {
            refreshing.value = true
            refreshError.value = null
            // Only the first failing feed's message is kept.
            refreshError.value = feedRefresher.refreshFeeds().firstNotNullOfOrNull { it.second.exceptionOrNull()?.let { e -> e.message ?: e.toString() } }
            refreshing.value = false
        }
    }

    fun toggleHistory() {
        historyMode.value = !historyMode.value
        prefs.edit().putBoolean("is_history_mode", historyMode.value).apply()
    }

    fun toggleMixedMode() {
        mixedMode.value = !mixedMode.value
        prefs.edit().putBoolean("is_mixed_mode", mixedMode.value).apply()
    }

    /** Moves the item to the front of the history, which keeps 15. */
    fun removeRssItem(id: String) {
        val ids = (listOf(id) + (historyIds.value - id)).take(15)
        historyIds.value = ids
        prefs.edit().putString("history_item_ids", ids.joinToString(",")).apply()
    }

    /** Plays the item's audio, the other items with audio queued after it in the list's order. */
    fun playItem(item: RssItem, items: List<RssItem>) {
        val playable = items.filter { it.audioUrl.isNotEmpty() }
        val index = playable.indexOfFirst { it.id == item.id && it.feedUrl == item.feedUrl }
        if (index >= 0) player.play2(index, playable)
    }

    fun skipNext() = player.skipNext()

    fun skipPrevious() = player.skipPrevious()

    fun pausePlay() = player.togglePlayPause()

    fun seekTo(positionMs: Long) = player.seekTo(positionMs)

    fun makeFast(speed: Double) {
        this.speed.value = speed.toFloat()
        player.mediaController?.setPlaybackSpeed(speed.toFloat())
    }
}
