/*
 * Sets an RssPlaybackAudioListener's service to a Robolectric-built RssPlaybackService and feeds
 * it audio session id changes. It then reads the broadcasts the application recorded as action and
 * session id pairs.
 */
package app.service

import android.media.audiofx.AudioEffect
import jr.brian.home.service.RssPlaybackService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RssPlaybackAudioListenerTest {

    @Test
    fun aNewAudioSessionIsOpenedForEqualizersAfterThePreviousOneIsClosed() {
        // get() returns the service instance without running its create lifecycle.
        val service = Robolectric.buildService(RssPlaybackService::class.java).get()
        val listener = RssPlaybackAudioListener().apply { this.service = service }
        listener.onAudioSessionIdChanged(7)
        listener.onAudioSessionIdChanged(7)
        listener.onAudioSessionIdChanged(9)
        val sent = shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents
            .map { it.action to it.getIntExtra(AudioEffect.EXTRA_AUDIO_SESSION, -1) }
        val open = AudioEffect.ACTION_OPEN_AUDIO_EFFECT_CONTROL_SESSION
        val close = AudioEffect.ACTION_CLOSE_AUDIO_EFFECT_CONTROL_SESSION
        // 7 opens a session. Repeating 7 opens it again, with no check for the same id. Changing
        // to 9 closes 7 before opening 9.
        assertEquals(listOf(open to 7, open to 7, close to 7, open to 9), sent)
        // The service is left holding the latest session id.
        assertEquals(9, service.audioSessionId)
    }
}
