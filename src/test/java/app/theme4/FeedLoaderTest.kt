/*
 * Runs FeedRefresher.addFeed against an Atom file that a local web server serves from a temporary
 * folder, storing into an in-memory Room database. Each test then reads the stored items and the
 * feed back through the RSS item DAO. The repository folder path under the temporary root is what
 * the feed URL each test uses is expected to reach. The server starts lazily on first use and is
 * stopped after every test; each test builds and closes its own database.
 */
package app.theme4

import androidx.room.Room
import app.launcher4.FeedRefresher
import java.io.File
import java.time.Instant
import java.util.TimeZone
import jr.brian.home.data.database.AppDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import webservices.WebServicesStandIn

/**
 * An Atom feed added as the RSS settings add one: an entry's link from its href, the last of its texts, its
 * thumbnail or else its text's first inline image, the first video of several, its date in either form (a Z is UTC;
 * newest first); an entry with neither link nor title is dropped, and a feed without a title is listed under its address.
 */
@RunWith(RobolectricTestRunner::class)
class FeedLoaderTest {
    @get:Rule val data = TemporaryFolder()
    /**
     * Lazy so the server is built only after the rule has created the temporary root.
     */
    private val server by lazy { WebServicesStandIn(data.root).start() }

    @After fun stop() = server.stop()

    @Test
    fun anAtomFeedsEntriesAreReadAsTheTabShowsThem() = runBlocking {
        // The folder's owner, repository and branch match the parts of the URL below.
        val repository = File(data.root, "github/example/notes/branches/main").apply { mkdirs() }
        // Older has both summary and content, and Long is expected as its description. Newer's
        // summary is escaped HTML with an upper-case IMG tag and a single-quoted src, yet the
        // inline image is still found. Newer's date has no time of day, and it still sorts ahead
        // of Older. The third entry is dropped, leaving two items.
        File(repository, "atom.xml").writeText(
            """<?xml version="1.0" encoding="UTF-8"?><feed xmlns="http://www.w3.org/2005/Atom" xmlns:media="http://search.yahoo.com/mrss/">
            <subtitle>Notes</subtitle>
            <entry><title>Older</title><link rel="alternate" href="https://example.org/older"/>
              <published>2026-12-01T10:00:00Z</published><summary>Short</summary><content>Long</content>
              <media:thumbnail url="https://example.org/older.png"/></entry>
            <entry><title>Newer</title><link href="https://example.org/newer"/><updated>2026-12-08</updated>
              <summary>&lt;p&gt;&lt;IMG alt="x" src='https://example.org/inline.jpg'&gt;&lt;/p&gt;</summary>
              <media:content medium="video" url="https://example.org/a.mp4"/><media:content medium="video" url="https://example.org/b.mp4"/></entry>
            <entry><summary>Neither link nor title</summary></entry>
            </feed>"""
        )
        val url = "${server.base}/raw.githubusercontent.com/example/notes/main/atom.xml"
        // Away from UTC, where a date ending in Z is still UTC's.
        val zone = TimeZone.getDefault()
        // Away from UTC, a parser that ignored the Z would shift Older's time by the zone's
        // offset. The zone is restored in finally, so later tests see the original.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"))
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java).build()
        try {
            val dao = db.rssItemDao
            // The items are read right after addFeed, so the test expects the fetch, parse and
            // store to have finished before addFeed returns.
            FeedRefresher(dao).addFeed(url)
            val items = dao.items.first()
            assertEquals(listOf("Newer", "Older"), items.map { it.title })
            val (newer, older) = items
            assertEquals(listOf("https://example.org/older", "Long", "https://example.org/older.png"),
                listOf(older.link, older.description, older.imageUrl))
            // Older's published instant, read as UTC, in epoch milliseconds.
            assertEquals(Instant.parse("2026-12-01T10:00:00Z").toEpochMilli(), older.pubDateTimestamp)
            assertEquals(listOf("https://example.org/newer", "https://example.org/inline.jpg", "https://example.org/a.mp4"),
                listOf(newer.link, newer.imageUrl, newer.videoUrl))
            val feed = dao.getAllFeeds().single()
            // The feed has a subtitle but no title, so its URL becomes the title and the subtitle
            // its description.
            assertEquals(listOf(url, "Notes"), listOf(feed.title, feed.description))
        } finally {
            TimeZone.setDefault(zone)
            db.close()
        }
    }

    @Test
    fun anEntrysLinkIsItsAlternateOneNotTheRepliesAfterIt() = runBlocking {
        val repository = File(data.root, "github/example/notes/branches/main").apply { mkdirs() }
        File(repository, "atom.xml").writeText(
            """<?xml version="1.0" encoding="UTF-8"?><feed xmlns="http://www.w3.org/2005/Atom">
            <entry><title>Post</title><link rel="alternate" href="https://example.org/post"/>
              <link rel="replies" href="https://example.org/post/comments"/><updated>2026-12-08</updated></entry>
            </feed>"""
        )
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java).build()
        try {
            FeedRefresher(db.rssItemDao).addFeed("${server.base}/raw.githubusercontent.com/example/notes/main/atom.xml")
            assertEquals(listOf("https://example.org/post"), db.rssItemDao.items.first().map { it.link })
        } finally {
            db.close()
        }
    }
}
