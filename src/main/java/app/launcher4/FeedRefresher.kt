/*
 * Keeps stored RSS feeds current. addFeed normalizes a URL, inserts a feed row and refreshes it at
 * once. refreshFeed fetches and parses on the IO dispatcher through FeedLoader, which also
 * receives this instance. It then updates the row's refresh time, title and description and
 * replaces its items. Failures come back as a Result rather than being thrown, and refreshFeeds
 * repeats this for every stored feed in turn.
 */
package app.launcher4

import app.entity.FeedDao
import app.data.schema.FeedQueryRunner as FeedUpdateQuery
import app.entity.RssFeedEntity
import app.theme4.FeedLoader
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Handles fetching, parsing, and caching RSS feeds.
 */
class FeedRefresher(
    private val feedDatabase: FeedDao
) {

    @Suppress("SwallowedException")
    fun parseDate(dateString: String): Long {
        // Blank input returns 0, the same value given when no pattern below matches.
        if (dateString.isBlank()) return 0L
        val formats = listOf(
            "EEE, dd MMM yyyy HH:mm:ss Z",
            "EEE, dd MMM yyyy HH:mm:ss z",
            "yyyy-MM-dd'T'HH:mm:ssZ",
            "yyyy-MM-dd'T'HH:mm:ss'Z'",
            "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
            "yyyy-MM-dd"
        )
        // Patterns are tried in list order and the first to parse wins, so the broad date-only
        // pattern sits last.
        formats.forEach { format ->
            try {
                val sdf = SimpleDateFormat(format, Locale.US)
                // A quoted 'Z' is UTC's designator, not the device's zone.
                if (format.endsWith("'Z'")) sdf.timeZone = TimeZone.getTimeZone("UTC")
                // A failed parse throws, and the catch below moves on to the next pattern.
                val date = sdf.parse(dateString)
                if (date != null) return date.time
            } catch (_: Exception) {
            }
        }

        return 0L
    }

    suspend fun addFeed(url: String) {
        val cleanUrl = url.trim().let {
            if (!it.startsWith("http://") && !it.startsWith("https://")) "https://$it" else it
        }
        val feed = RssFeedEntity(
            cleanUrl, cleanUrl, "", 30, 0L, 0
        )
        // refreshFeed later finds this row by the same cleaned URL.
        feedDatabase.insertFeed(feed)

        // The returned Result is ignored, so a feed that fails to load stays stored with its
        // initial values.
        refreshFeed(cleanUrl)
    }

    suspend fun refreshFeeds(): List<Pair<String, Result<Unit>>> {
        val feeds = withContext(Dispatchers.IO) {
            feedDatabase.getAllFeeds()
        }
        // Feeds refresh one after another, and each outcome is paired with its URL so one failure
        // does not stop the rest.
        return feeds.map { it.url to refreshFeed(it.url) }
    }

    suspend fun refreshFeed(url: String): Result<Unit> {
        return try {
            val feed = withContext(Dispatchers.IO) {
                FeedLoader(this@FeedRefresher, url).parseFeed()
            }
            // An empty parsed title falls back to the URL.
            feedDatabase.updateFeed(
                FeedUpdateQuery(
                    "UPDATE rss_feeds SET lastRefreshedAt = ?, title = ?, description = ? WHERE url = ?",
                    System.currentTimeMillis(),
                    feed.title.ifEmpty { url },
                    feed.description,
                    url
                )
            )

            feedDatabase.replaceItems(feed.items)
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    suspend fun removeFeed(url: String) {
        // Items are deleted before the feed row they belong to.
        feedDatabase.deleteItemsForFeed(url)
        feedDatabase.deleteFeed(url)
    }


    suspend fun saveUrls(urls: ArrayList<String>) {
        // Each URL is saved under its list position, starting at 0.
        urls.forEachIndexed { index, url ->
            feedDatabase.saveUrl(index, url)
        }
    }
}
