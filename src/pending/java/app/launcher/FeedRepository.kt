/*
 * Stores RSS feeds and their items in a Room database and refreshes them from the network. Both
 * Flows query again when their table changes, so writes made here reach them without extra calls.
 * Writes go through performSuspending on feedDao's database, and fetches go through
 * scope.fetchFeed on the IO dispatcher. A new feed's row is inserted before its first refresh,
 * which updates that row by URL.
 */
package app.launcher

import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import app.core.DispatchLambda
import app.data.schema.FeedQueryRunner
import app.data.schema.FeedUpdater
import app.data.schema.InsertAdapters
import app.entity.RssFeedEntity
import app.entity.RssItemEntity
import app.mapping.QueryRowMapper
import app.rss.RssItem
import app.ui.compose2.UrlQueryLambda
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Locale

class FeedRepository {
    @Inject lateinit var feedDao: InsertAdapters
    @Inject lateinit var scope: SystemImageType
    @Inject lateinit var backgroundScope: SystemImageType

    /** The stored feeds in their saved order, read again on each change of rss_feeds. */
    @Suppress("UNCHECKED_CAST")
    val feeds: Flow<List<RssFeedEntity>>
        get() = createFlow(feedDao.database, false, arrayOf("rss_feeds"), QueryRowMapper(5)) as Flow<List<RssFeedEntity>>

    /** The stored items, newest first, as the player takes them, read again on each change of rss_items. */
    @Suppress("UNCHECKED_CAST")
    val items: Flow<List<RssItem>>
        get() = (createFlow(feedDao.database, false, arrayOf("rss_items"), QueryRowMapper(6)) as Flow<List<RssItemEntity>>)
            .map { list -> list.map { RssItem(it.id, it.feedUrl, it.title, it.link, it.description, it.pubDate, it.imageUrl, it.videoUrl, it.audioUrl) } }

    /**
     * Returns epoch milliseconds from the first pattern that parses, or 0 when the text is blank
     * or no pattern matches.
     */
    private fun parseDate(dateString: String): Long {
        if (dateString.isBlank()) return 0
        // Parse may stop before the text ends, so the date-only pattern comes last to avoid
        // cutting the time off a full timestamp.
        val formats = listOf(
            "EEE, dd MMM yyyy HH:mm:ss Z",
            "EEE, dd MMM yyyy HH:mm:ss z",
            "yyyy-MM-dd'T'HH:mm:ssZ",
            "yyyy-MM-dd'T'HH:mm:ss'Z'",
            "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
            "yyyy-MM-dd"
        )
        for (format in formats) {
            try {
                // Locale.US lets English day and month names parse under any device locale.
                val sdf = SimpleDateFormat(format, Locale.US)
                val date = sdf.parse(dateString)
                if (date != null) return date.time
            } catch (e: Exception) {
                // Try the next format
            }
        }
        return 0
    }

    suspend fun addFeed(url: String) {
        var cleanUrl = url.trim()
        if (!cleanUrl.startsWith("http://") && !cleanUrl.startsWith("https://")) {
            cleanUrl = "https://$cleanUrl"
        }
        val feed = RssFeedEntity(
            url = cleanUrl,
            title = cleanUrl,
            description = "",
            refreshIntervalMinutes = 30,
            lastRefreshedAt = 0,
            sortOrder = 0
        )
        performSuspending(feedDao.database, false, true, DispatchLambda(26).apply {
            first = feedDao
            second = feed
        })
        // The refresh Result is dropped, so a failed fetch still leaves the feed saved.
        refreshFeed(cleanUrl)
    }

    suspend fun refreshAllFeeds(): List<Pair<String, Result<Unit>>> {
        // Refreshes run in turn, and one failure doesn't stop the rest.
        val feeds = withContext(Dispatchers.IO) { feedDao.getAllFeeds() }
        return feeds.map { feed -> feed.url to refreshFeed(feed.url) }
    }

    /**
     * Any exception from the fetch or from either write becomes a failed Result.
     */
    suspend fun refreshFeed(url: String): Result<Unit> = runCatching {
        val fetchResult = withContext(Dispatchers.IO) {
            scope.fetchFeed(url)
        }

        // Use fetched title if available
        val finalTitle = fetchResult.title.takeIf { it.isNotEmpty() } ?: url

        performSuspending(
            feedDao.database,
            false,
            true,
            FeedQueryRunner().apply {
                sql = "UPDATE rss_feeds SET lastRefreshedAt = ?, title = ?, description = ? WHERE url = ?"
                timestamp = System.currentTimeMillis()
                arg1 = finalTitle
                arg2 = fetchResult.description
                arg3 = url
            }
        )

        // Items are written after the row update in a separate call, so a failure here leaves the
        // new refresh time stored.
        performSuspending(feedDao.database, false, true, DispatchLambda(27).apply {
            first = feedDao
            second = fetchResult.items
        })
    }

    suspend fun saveFeedPositions(packageNames: ArrayList<String>) {
        // Each URL's list index becomes its position, so three URLs get 0, 1 and 2; a repeated URL
        // keeps its last index.
        packageNames.forEachIndexed { index, url ->
            performSuspending(
                feedDao.database,
                false,
                true,
                FeedUpdater(1).apply {
                    value = index
                    this.url = url
                }
            )
        }
    }

    suspend fun deleteFeed(url: String) {
        // Both writes use the same url, each in its own call.
        performSuspending(feedDao.database, false, true, UrlQueryLambda(7).apply {
            this.url = url
        })
        performSuspending(feedDao.database, false, true, UrlQueryLambda(8).apply {
            this.url = url
        })
    }
}
