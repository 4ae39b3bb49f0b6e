/*
 * Adds feeds to the repository, opens web links in a browser, builds a playback queue from feed
 * items, reads stored history ids, refreshes feeds and seeks the current player. The work is
 * delegated to a FeedRepository and a PlayerController, both obtained through providers, and to
 * SharedPreferences. All the lateinit dependencies must be assigned before any method runs.
 */
package app.actions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import app.launcher.FeedRepository
import app.launcher4.PlayerController
import app.ui.compose2.AddResult
import app.ui.compose2.FeedsSource
import app.ui.compose2.RssItem
import app.ui.compose2.TextUtils2
import javax.inject.Provider
import kotlinx.coroutines.flow.first

class HistoryStore : FeedsSource {

    internal lateinit var context: Context
    internal lateinit var feedsRepository: Provider<FeedRepository>
    internal lateinit var playerProvider: Provider<PlayerController>
    internal lateinit var preferences: Lazy<SharedPreferences>
    fun getPreferences(): SharedPreferences = preferences.value

    override suspend fun addJingle(url: String): AddResult {
        val repository = feedsRepository.get()
        // The feed list is read once before adding, to detect a duplicate URL, and again after
        // addFeed, to find the entry that was just created.
        if (repository.feeds.first().any { it.url == url }) return AddResult.Duplicate
        repository.addFeed(url)
        val feed = repository.feeds.first().firstOrNull { it.url == url } ?: return AddResult.Failed
        // A lastRefreshedAt above zero means the feed was loaded at least once; zero yields
        // AddedNotLoaded.
        return if (feed.lastRefreshedAt > 0L) AddResult.Added else AddResult.AddedNotLoaded
    }

    fun openUrl(activity: Activity, url: String): Boolean {
        val target = TextUtils2.sanitizeUrl(url)
        // Sanitizing can return an empty string, and then no intent is launched.
        if (target.isEmpty()) return false
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(target))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        // Returns false when no installed activity handles the browsable view intent.
        return try {
            activity.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }

    suspend fun selectJingle(item: RssItem, items: List<RssItem>): Boolean {
        val allItems = feedsRepository.get().items.first()
        // Keys are (feedUrl, id) pairs, so equal ids in different feeds stay distinct; when keys
        // repeat, the later item wins.
        val byKey = allItems.associateBy { it.feedUrl to it.id }
        // The queue keeps the caller's order and holds only items that have audio, exist in the
        // repository and have a non-empty sanitized audio URL. For example, A(audio), B(no audio)
        // and C(audio, URL sanitizes to empty) give [A], so selecting A plays index 0.
        val landatro = items.filter { it.hasAudio() }
            .mapNotNull { byKey[it.feedUrl to it.id] }
            .filter { TextUtils2.sanitizeUrl(it.audioUrl).isNotEmpty() }
        val index = landatro.indexOfFirst { it.id == item.id && it.feedUrl == item.feedUrl }
        if (index < 0) return false
        playerProvider.get().play2(index, landatro)
        return true
    }

    /**
     * Ids are stored as one comma-separated string. A missing key gives an empty list, and "a,,b"
     * gives [a, b].
     */
    fun getHistoryIds(): List<String> = (getPreferences().getString("history_item_ids", "") ?: "")
        .split(",")
        .filter { !it.isBlank() }

    suspend fun allValid(): Boolean =
        feedsRepository.get().refreshAllFeeds().none { it.second.isFailure }

    suspend fun isAvailable(url: String): Boolean = feedsRepository.get().refreshFeed(url).isSuccess

    fun seekBy(deltaMs: Long) {
        val p = playerProvider.get()
        val dur = p.durationState.value
        // Position 5000 with delta -8000 clamps to 0. The upper clamp applies only when the
        // duration is known, that is above zero.
        var t = p.positionState.value + deltaMs
        if (t < 0L) t = 0L
        if (dur > 0L && t > dur) t = dur
        p.seekTo(t)
    }
}
