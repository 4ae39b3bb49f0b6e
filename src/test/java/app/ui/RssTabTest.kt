package app.ui

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import app.jingle.model.HomeTab
import app.launcher4.FeedRefresher
import brian.home.ApplicationComponentImpl2
import brian.home.BrirevanApplication
import brian.home.HomeRouterActivity
import brian.home.MainActivity
import androidx.media3.session.MediaSessionService
import java.io.File
import jr.brian.home.service.RssPlaybackService
import jr.brian.home.data.database.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ServiceController
import webservices.WebServicesStandIn

/**
 * The home's RSS tab, from the program's start, as the home's page (the pager's page calls
 * GraphicsLayerBlock.Content with no view model, so the tab takes its own from the view-model map): a feed
 * added as the RSS settings add one is fetched, parsed and stored, and the tab lists its items; in
 * the mixed view an episode's tap plays it through the RSS player's media session, and the header's
 * arrows skip through the queue; the header's refresh brings a feed's new episode, and
 * the tab's header refuses a page that is no RSS, once, and keeps the feed's items.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class RssTabTest {
    @get:Rule val data = TemporaryFolder()
    private lateinit var server: WebServicesStandIn

    private var session: ServiceController<RssPlaybackService>? = null

    /** The server stops; the media session is released, as its ID is one per process. */
    @After fun stop() {
        server.stop()
        session?.destroy()
    }

    @Test
    fun theRssTabListsAFeedsItemsAndRefusesAPageThatIsNoRss() {
        val repository = File(data.root, "github/example/podcast/branches/main").apply { mkdirs() }
        File(repository, "feed.xml").writeText(
            """<?xml version="1.0" encoding="UTF-8"?><rss version="2.0"><channel><title>Example Cast</title>
            <item><title>Episode Two</title><link>https://example.org/2</link><pubDate>Tue, 08 Dec 2026 10:00:00 +0000</pubDate>
            <enclosure url="https://example.org/2.mp3" type="audio/mpeg"/></item>
            <item><title>Episode One</title><link>https://example.org/1</link><pubDate>Tue, 01 Dec 2026 10:00:00 +0000</pubDate>
            <enclosure url="https://example.org/1.mp3" type="audio/mpeg"/></item>
            </channel></rss>"""
        )
        File(repository, "index.html").writeText("<!DOCTYPE html><html><body><p>Hello<br></p></body></html>")
        server = WebServicesStandIn(data.root).start()
        val base = "${server.base}/raw.githubusercontent.com/example/podcast/main"
        val routing = Robolectric.buildActivity(HomeRouterActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup()
        val controller = Robolectric.buildActivity(MainActivity::class.java, shadowOf(routing.get()).nextStartedActivity).setup()
        val activity = controller.get()
        val app = activity.application as BrirevanApplication
        // The RSS player's media session, which its controller binds as Android would.
        val service = Robolectric.buildService(RssPlaybackService::class.java).create().also { session = it }.get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, RssPlaybackService::class.java), service.onBind(Intent(MediaSessionService.SERVICE_INTERFACE))
        )
        // The home's one page is the RSS tab (the pages' editor that adds one is not yet compiled, nor is the graph).
        activity.managers.page.pageTypeManager.setPages(listOf(HomeTab.RSS_TAB))
        val database = (app.generatedComponent() as ApplicationComponentImpl2).appDatabaseProvider.get() as AppDatabase
        // As the RSS settings add a feed.
        runBlocking { FeedRefresher(database.rssItemDao).addFeed("$base/feed.xml") }

        val root = activity.window.decorView
        var texts = waitFor(root) { "Episode One" in it }
        assertTrue(texts.toString(), texts.containsAll(listOf("Example Cast", "Episode Two", "Episode One")))

        // In the mixed view an episode's tap plays it through the RSS player's media session.
        click(root, "Rss tab mixed")
        waitFor(root) { "Rss tab mixed" in it }
        click(root, "Episode Two")
        val rss = ViewModelProvider(activity)[WidgetViewModel::class.java]
        waitFor(root) { rss.pendingFlow.value?.title == "Episode Two" && service.session.player.mediaItemCount > 0 }
        assertEquals("https://example.org/2.mp3", service.session.player.currentMediaItem?.localConfiguration?.uri.toString())
        assertEquals(listOf("https://example.org/2"), rss.mutedFlow.value)
        // The playing item's arrows in the header skip on to the next audio item and back.
        fun playing() = service.session.player.currentMediaItem?.localConfiguration?.uri.toString()
        click(root, "Next")
        waitFor(root) { playing() == "https://example.org/1.mp3" }
        assertEquals("https://example.org/1.mp3", playing())
        click(root, "Previous")
        waitFor(root) { playing() == "https://example.org/2.mp3" }
        assertEquals("https://example.org/2.mp3", playing())
        click(root, "Rss tab mixed")

        // A new episode on the feed's server comes in with the header's refresh.
        val feed = File(repository, "feed.xml")
        feed.writeText(feed.readText().replace("<item>", "<item><title>Episode Three</title><link>https://example.org/3</link></item><item>"))
        click(root, "Refresh now")
        assertTrue("Episode Three" in waitFor(root) { "Episode Three" in it })

        runBlocking { FeedRefresher(database.rssItemDao).addFeed("$base/index.html") }
        waitFor(root) { "$base/index.html" in it }
        click(root, "Refresh now")
        texts = waitFor(root) { rss.urlsFlow.value.error != null && !rss.urlsFlow.value.isRefreshing }
        controller.pause().stop().destroy()
        routing.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()

        val refused = runBlocking { database.rssItemDao.getAllFeeds() }.single { it.url == "$base/index.html" }
        assertEquals(0L, refused.lastRefreshedAt)
        assertTrue(texts.toString(), texts.containsAll(listOf("Episode Two", "Episode One", "$base/index.html")))
        assertTrue(rss.urlsFlow.value.items.none { it.feedUrl == "$base/index.html" })
    }

    @Test
    fun anEpisodesTapInTheFeedsGroupPlaysIt() {
        val repository = File(data.root, "github/example/podcast/branches/main").apply { mkdirs() }
        File(repository, "feed.xml").writeText(
            """<?xml version="1.0" encoding="UTF-8"?><rss version="2.0"><channel><title>Example Cast</title>
            <item><title>Episode One</title><link>https://example.org/1</link><pubDate>Tue, 01 Dec 2026 10:00:00 +0000</pubDate>
            <enclosure url="https://example.org/1.mp3" type="audio/mpeg"/></item>
            </channel></rss>"""
        )
        server = WebServicesStandIn(data.root).start()
        val routing = Robolectric.buildActivity(HomeRouterActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup()
        val controller = Robolectric.buildActivity(MainActivity::class.java, shadowOf(routing.get()).nextStartedActivity).setup()
        val activity = controller.get()
        val app = activity.application as BrirevanApplication
        val service = Robolectric.buildService(RssPlaybackService::class.java).create().also { session = it }.get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, RssPlaybackService::class.java), service.onBind(Intent(MediaSessionService.SERVICE_INTERFACE))
        )
        activity.managers.page.pageTypeManager.setPages(listOf(HomeTab.RSS_TAB))
        val database = (app.generatedComponent() as ApplicationComponentImpl2).appDatabaseProvider.get() as AppDatabase
        runBlocking { FeedRefresher(database.rssItemDao).addFeed("${server.base}/raw.githubusercontent.com/example/podcast/main/feed.xml") }

        // The tab opens on the items grouped under their feed; a tap there plays the episode as the mixed view's does.
        val root = activity.window.decorView
        waitFor(root) { "Episode One" in it }
        click(root, "Episode One")
        val rss = ViewModelProvider(activity)[WidgetViewModel::class.java]
        waitFor(root) { rss.pendingFlow.value?.title == "Episode One" && service.session.player.mediaItemCount > 0 }
        assertEquals("https://example.org/1.mp3", service.session.player.currentMediaItem?.localConfiguration?.uri.toString())
        controller.pause().stop().destroy()
        routing.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun waitFor(root: View, done: (List<String>) -> Boolean): List<String> {
        var texts = emptyList<String>()
        val deadline = System.currentTimeMillis() + 15_000
        while (!done(texts) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
            // Compose measures lazy lists' items when the window lays the content out (drawn, as the start
            // does, only with the native graphics).
            roots(root).forEach { (it as View).requestLayout() }
            root.measure(View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(root.height, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, root.width, root.height)
            texts = nodes(root).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        }
        return texts
    }

    private fun click(root: View, label: String) {
        // A button merges its icon's description, a card its texts, into its own node.
        val node = nodes(root, merged = true).first {
            it.config.getOrNull(SemanticsActions.OnClick) != null && (label in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() ||
                it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text -> text.text == label })
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun roots(view: View): List<RootForTest> = when (view) {
        is RootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(view: View, merged: Boolean = false): List<SemanticsNode> =
        roots(view).flatMap { all(if (merged) it.semanticsOwner.rootSemanticsNode else it.semanticsOwner.unmergedRootSemanticsNode) }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
}
