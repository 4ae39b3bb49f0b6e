/*
 * Binds a Robolectric-built RssPlaybackService into the application, so that a PlayerController
 * connects to its media session. play2 starts the episode at the given index of the list. When
 * playback switches to another episode, the position in the one being left is kept per episode. A
 * second PlayerController on the same service stands in for a restart and must resume there. The
 * service is destroyed after each test.
 */
package app.launcher4

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.media3.session.MediaSessionService
import app.rss.RssItem
import brian.home.BrirevanApplication
import jr.brian.home.service.RssPlaybackService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config

/** The RSS player's resume positions (the RSS tab plays its episodes through it): kept per episode, also after a restart. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class PlayerControllerTest {
    /**
     * Kept so that stop() can release the media session after the test.
     */
    private var session: ServiceController<RssPlaybackService>? = null

    /** The media session is released, as its ID is one per process. */
    @After fun stop() {
        session?.destroy()
    }

    /**
     * Builds episode n with its page URL, its title and an audio URL ending in n.mp3; the other
     * fields are empty.
     */
    private fun episode(n: Int) = RssItem("https://example.org/$n", "feed", "Episode $n", "", "", "", "", "", "https://example.org/$n.mp3")

    /**
     * The controller connects asynchronously through the main looper. The loop keeps idling that
     * looper and sleeping until mediaController is set or 10 seconds have passed.
     */
    private fun connected(app: BrirevanApplication) = PlayerController(app).also { player ->
        val deadline = System.currentTimeMillis() + 10_000
        while (player.mediaController == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun anEpisodeLeftPartWayStartsThereAgainAlsoAfterARestart() {
        val app = RuntimeEnvironment.getApplication() as BrirevanApplication
        val service = Robolectric.buildService(RssPlaybackService::class.java).create().also { session = it }.get()
        // bindService for this component hands back the service's binder for the media session
        // interface.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, RssPlaybackService::class.java), service.onBind(Intent(MediaSessionService.SERVICE_INTERFACE))
        )
        val episodes = listOf(episode(1), episode(2))
        val player = connected(app)
        player.play2(0, episodes)
        player.seekTo(42_000)
        // Another episode: the first one's place is kept; the second, never played, starts at its beginning.
        player.play2(1, episodes)
        shadowOf(Looper.getMainLooper()).idle()
        // Episode 2 has no saved position, so it starts at 0.
        assertEquals(0L, service.session.player.currentPosition)

        val restarted = connected(app)
        restarted.play2(0, episodes)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("https://example.org/1.mp3", service.session.player.currentMediaItem?.localConfiguration?.uri.toString())
        // Episode 1 resumes at the 42,000 ms set by seekTo before the switch.
        assertEquals(42_000L, service.session.player.currentPosition)
    }
}
