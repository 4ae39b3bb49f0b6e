package app.ui

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.media3.session.MediaSessionService
import brian.home.BrirevanApplication
import java.io.File
import java.time.Duration
import jr.brian.home.service.RssPlaybackService
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import webservices.WebServicesStandIn

/**
 * The rss_settings route from the program's start: the settings' RSS entry opens it; a feed added by its address is
 * fetched and listed under its own title; its refresh, once the feed is gone from its server, tells the failure until
 * dismissed; and its delete takes it out again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class RssSettingsRouteTest {
    @get:Rule val data = TemporaryFolder()
    private var server: WebServicesStandIn? = null
    private var session: ServiceController<RssPlaybackService>? = null

    /** The server stops; the media session is released, as its ID is one per process. */
    @After fun stop() {
        server?.stop()
        session?.destroy()
    }

    @Test
    fun aFeedAddedInTheRssSettingsIsListedAndDeleted() {
        val repository = File(data.root, "github/example/podcast/branches/main").apply { mkdirs() }
        File(repository, "feed.xml").writeText(
            """<?xml version="1.0" encoding="UTF-8"?><rss version="2.0"><channel><title>Example Cast</title>
            <item><title>Episode One</title><link>https://example.org/1</link></item></channel></rss>"""
        )
        val started = WebServicesStandIn(data.root).start().also { server = it }
        // The RSS player's media session, which the RSS view model's player binds as Android would.
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(RssPlaybackService::class.java).create().also { session = it }.get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, RssPlaybackService::class.java), service.onBind(Intent(MediaSessionService.SERVICE_INTERFACE))
        )
        fromTheHomeSettings { _, root ->
            waitForTexts(root) { "Rss settings title" in it }
            clickLabel(root, "Rss settings title")
            assertTrue(waitForTexts(root) { "Rss settings empty title" in it }.toString(), "Rss settings empty hint" in screenTexts(root))
            clickDescribed(root, "Rss settings add feed cd")
            val dialog = latestDialogRoot()
            val field = semanticsRoots(dialog).flatMap { allNodes(it) }.first { SemanticsActions.SetText in it.config }
            field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("${started.base}/raw.githubusercontent.com/example/podcast/main/feed.xml"))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            clickLabel(dialog, "Rss settings dialog add")
            assertTrue(waitForTexts(root) { "Example Cast" in it }.toString(), "Rss settings empty title" !in screenTexts(root))
            // The feed gone from its server: its own refresh tells the failure, which its dismiss takes away.
            File(repository, "feed.xml").delete()
            clickDescribed(root, "Rss settings feed refresh cd")
            waitForTexts(root) { "Rss settings error dismiss" in it }
            clickLabel(root, "Rss settings error dismiss")
            assertTrue(waitForTexts(root) { "Rss settings error dismiss" !in it }.toString(), "Example Cast" in screenTexts(root))
            clickDescribed(root, "Rss settings feed delete cd")
            assertTrue(waitForTexts(root) { "Rss settings empty title" in it }.toString(), "Example Cast" !in screenTexts(root))
        }
    }

    /** Clicks the control whose icon is described as [description]. */
    private fun clickDescribed(root: View, description: String) {
        val node = semanticsRoots(root).flatMap { allNodes(it) }.first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                allNodes(node).any { description in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
}
