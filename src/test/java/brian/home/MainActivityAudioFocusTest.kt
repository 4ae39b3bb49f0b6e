/*
 * Plays a system's track through the launcher activity, then drives its focus listener by hand
 * through a duck, a gain, a loss and a second gain. The track is an empty file under a fresh temp
 * folder, and its duration is registered with the shadow player. The music settings are pushed
 * into the preferences state, then selecting snes starts playback. After each change the main
 * looper is idled so posted volume changes land, and the teardown idles once more before the
 * folder is deleted.
 */
package brian.home

import android.media.AudioManager
import android.os.Looper
import app.launcher.AudioFocusListener
import java.io.File
import java.time.Duration
import library.LibraryMusicManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** The library music that a system selected in ES-DE plays gives way to other apps' audio through its focus listener, app.launcher.AudioFocusListener. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class MainActivityAudioFocusTest {
    @Test
    fun theMusicDucksUnderABriefLossPausesOnALossAndResumesOnTheGain() {
        val root = File(System.getProperty("java.io.tmpdir"), "music-${System.nanoTime()}")
        val track = File(root, "snes/theme.mp3").apply { parentFile!!.mkdirs(); writeText("") }
        // Registers a 600 000 ms duration with no preparation delay for the empty file, so the
        // shadow player can prepare it and it plays well past the test's idles.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(track.path), ShadowMediaPlayer.MediaInfo(600_000, 0))
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val music = LibraryMusicManager.get(controller.get())
        val settings = music.preferencesManager
        // musicVolume 80 is read back below as a player volume of 0.8.
        settings.dispatcher.value = settings.settings.value.copy(musicEnabled = true, musicPath = root.path, musicVolume = 80)
        // Selecting snes makes the manager look for music in the snes folder under root.
        controller.get().esdeEventListener.mediaPathSetter.invoke("snes")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val player = music.mediaPlayer!!
        assertTrue(player.isPlaying)
        assertEquals(0.8f, shadowOf(player).leftVolume, 0.01f)
        // The listener is taken from the manager's last focus request, so the test calls the same
        // object the system would.
        val listener = shadowOf(music.audioManager).lastAudioFocusRequest.listener as AudioFocusListener

        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(player.isPlaying)
        // Ducking lowers 0.8 to 0.2, a quarter of the set volume, while playback goes on.
        assertEquals(0.2f, shadowOf(player).leftVolume, 0.01f)
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(0.8f, shadowOf(player).leftVolume, 0.01f)

        // A full loss pauses at once, with no idle needed, and clears the focus flag.
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS)
        assertFalse(player.isPlaying)
        assertFalse(music.hasAudioFocus)
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The gain after a full loss resumes the same player and clears the paused-for-loss flag.
        assertTrue(player.isPlaying)
        assertFalse(music.pausedForFocusLoss)
        controller.pause().stop().destroy()
        // The fade-out that the activity's stop starts ends before the next test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        root.deleteRecursively()
    }
}
