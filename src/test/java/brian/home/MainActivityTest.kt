/*
 * Each test builds the launcher activity with Robolectric and idles the main looper so posted
 * start-up work runs. It then feeds ES-DE events through the listener's callbacks and reads the
 * results from the activity, its view models, the music manager and shadows. The music tests write
 * empty track files under a fresh temp folder, register their durations with the shadow player and
 * push music settings into the preferences state before any system is selected. They then advance
 * the looper by set times so track ends, fades and releases happen, and finally tear the activity
 * down and delete the folder.
 */
package brian.home

import android.app.ActivityOptions
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.launcher.SettingsLoader
import gaming.GamingModeViewModel
import java.io.File
import java.time.Duration
import jr.brian.home.esde.ui.FrontEndActivity
import library.LibraryMusicManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDisplayManager
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** The launcher activity's ES-DE jobs: it takes ES-DE's events while it runs, the overlay of the screensaver's game that its content shows closes on back, a system that ES-DE selects plays its music, which a game of that system keeps, its tracks follow one another, a failing one is skipped and a system without music stops it, and a game launched from it refreshes the music on return. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class MainActivityTest {
    @Test
    fun esdeEventsReachTheActivityWhileItRuns() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The callbacks are checked only after this idle, once the start's posted work has run.
        shadowOf(Looper.getMainLooper()).idle()
        val listener = controller.get().esdeEventListener
        assertNotNull(listener.jingleListener)
        assertNotNull(listener.pathCallback)

        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        // After destroy and an idle the jingle callback is cleared, so ES-DE events no longer
        // reach the destroyed activity through it.
        assertNull(listener.jingleListener)
    }

    @Test
    fun theScreensaverGamesOverlayClosesOnBack() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val activity = controller.get()

        // A game event with a ROM file, a name and a system opens the overlay.
        activity.esdeEventListener.folderCallback.invoke("mario.sfc", "Mario", "snes")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.overlayVisible.value)

        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.overlayVisible.value)
        // Back is taken by the overlay: it closes and the activity keeps running.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun withRoutingOnTheStartPutsTheFrontEndOnTheSecondDisplay() {
        val app = RuntimeEnvironment.getApplication() as BrirevanApplication
        val settings = (app.generatedComponent() as ApplicationComponentImpl2).settingsLoaderProvider.get() as SettingsLoader
        // The routing preferences are written with commit(), which is synchronous, so they are
        // stored before the activity is built.
        settings.preferences.edit().putBoolean("display_routing_enabled", true).putBoolean("redirect_streams_on_start", true).commit()
        val second = ShadowDisplayManager.addDisplay("")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()

        // generateSequence pops one start-for-result per step and ends at the first null. first()
        // therefore skips the other requests made at start, and throws if no front-end launch was
        // made.
        val started = generateSequence { shadowOf(controller.get()).nextStartedActivityForResult }
            .first { it.intent.component?.className == FrontEndActivity::class.java.name }
        // The front end's launch options name the added display's id.
        assertEquals(second, ActivityOptions.fromBundle(started.options).launchDisplayId)
        controller.pause().stop().destroy()
    }

    @Test
    fun aGameLaunchRefreshesTheMusicOnReturn() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val activity = controller.get()
        // ViewModelProvider on the activity returns the activity's own GamingModeViewModel, so the
        // flag read here is the one the launch sets.
        val gaming = ViewModelProvider(activity)[GamingModeViewModel::class.java]

        activity.signalGameLaunch()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(gaming.pendingRefresh)

        // A pause followed by a resume stands for the return from the game. The flag is cleared
        // during resume itself, since nothing idles before the check.
        controller.pause().resume()
        assertFalse(gaming.pendingRefresh)
    }

    @Test
    fun aSystemSelectedInEsdePlaysItsMusicFolderItsGameKeepsItAndTheNextFadesItOut() {
        val root = File(System.getProperty("java.io.tmpdir"), "music-${System.nanoTime()}")
        val track = File(root, "snes/theme.mp3").apply { parentFile!!.mkdirs(); writeText("") }
        val next = File(root, "nes/theme.ogg").apply { parentFile!!.mkdirs(); writeText("") }
        // A file in the music root, beside the system folders; selecting snes still picks the snes
        // folder's track over it.
        File(root, "menu.ogg").writeText("")
        for (file in listOf(track, next)) {
            // Both tracks get a 60 000 ms duration, far longer than the test's one-second idle, so
            // neither ends on its own.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.path), ShadowMediaPlayer.MediaInfo(60_000, 0))
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val music = LibraryMusicManager.get(controller.get())
        val settings = music.preferencesManager
        settings.dispatcher.value = settings.settings.value.copy(musicEnabled = true, musicPath = root.path)

        controller.get().esdeEventListener.mediaPathSetter.invoke("snes")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(track, music.currentSource)
        val first = music.mediaPlayer!!
        assertTrue(first.isPlaying)
        // A game of that system keeps its music going.
        controller.get().esdeEventListener.jingleListener.invoke("mario.sfc", "Mario", "snes")
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(first, music.mediaPlayer)
        assertTrue(first.isPlaying)

        controller.get().esdeEventListener.mediaPathSetter.invoke("nes")
        // Right after nes is selected the old track still plays. The switch happens over the next
        // second: after it the nes track plays and the old player has reached END, so it was
        // released.
        assertTrue(first.isPlaying)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(next, music.currentSource)
        assertTrue(music.mediaPlayer!!.isPlaying)
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).state)
        root.deleteRecursively()
    }

    @Test
    fun aTrackThatEndsGoesOnWithTheNextOfItsFolderOneThatFailsIsSkippedAndASystemWithoutMusicStopsIt() {
        val root = File(System.getProperty("java.io.tmpdir"), "music-${System.nanoTime()}")
        val tracks = listOf("a.mp3", "b.ogg").map { File(root, "snes/$it").apply { parentFile!!.mkdirs(); writeText("") } }
        // Each track lasts 10 000 ms. With looping off, the end of one moves on to another track
        // instead of restarting it.
        for (file in tracks) ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.path), ShadowMediaPlayer.MediaInfo(10_000, 0))
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val music = LibraryMusicManager.get(controller.get())
        val settings = music.preferencesManager
        settings.dispatcher.value = settings.settings.value.copy(musicEnabled = true, musicPath = root.path, musicLoopEnabled = false)
        controller.get().esdeEventListener.mediaPathSetter.invoke("snes")
        shadowOf(Looper.getMainLooper()).idle()
        // The test doesn't assume which of the two plays first; the other one is worked out from
        // it below.
        val first = music.currentSource!!
        val ended = music.mediaPlayer!!

        // Idling 11 s runs the first track past its 10 s end. Its completion starts the folder's
        // other track and releases the finished player.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        assertEquals(tracks.single { it != first }, music.currentSource)
        assertTrue(music.mediaPlayer!!.isPlaying)
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(ended).state)

        val failed = music.mediaPlayer!!
        // An error on the second track drops it. The folder's only other track, the first, plays
        // again on a new player, and the failed player ends.
        shadowOf(failed).invokeErrorListener(1, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(first, music.currentSource)
        val playing = music.mediaPlayer!!
        assertTrue(playing.isPlaying)
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(failed).state)

        // A system with no music, in its own folder or the music folder, silences it.
        controller.get().esdeEventListener.mediaPathSetter.invoke("gba")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(playing).state)
        assertNull(music.mediaPlayer)
        root.deleteRecursively()
    }
}
