/*
 * Shows VideoPresentation on the default display under Robolectric. The show helper sets the file
 * path, the first VideoScaleMode, the controls and muted flags and a main-looper handler before
 * show() is called. root reaches the FrameLayout under the content view. Its children are the
 * PlayerView and, when controls are shown, the play/pause and close buttons, in that order. Fades
 * are stepped by idling the main looper for fixed durations, and the player and isShowing report
 * release and dismissal.
 */
package app.presentation

import android.content.Context
import android.hardware.display.DisplayManager
import android.os.Handler
import android.os.Looper
import android.view.Display
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.media3.ui.PlayerView
import app.prefs.VideoScaleMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VideoPresentationTest {

    private fun show(showControls: Boolean, muted: Boolean = false): VideoPresentation {
        val context = RuntimeEnvironment.getApplication()
        val display = (context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager)
            .getDisplay(Display.DEFAULT_DISPLAY)
        // An empty temporary file with an .mp4 name is enough for a player to be created here; it
        // is deleted when the JVM exits.
        val video = File.createTempFile("clip", ".mp4").apply { deleteOnExit() }
        return VideoPresentation(context, display).apply {
            filePath = video.path
            resizeMode = VideoScaleMode.values()[0]
            this.showControls = showControls
            this.muted = muted
            // Using the main looper lets the test's idleFor calls run whatever the presentation
            // posts.
            handler = Handler(Looper.getMainLooper())
            show()
        }
    }

    /**
     * The content view's first child is the presentation's own root layout.
     */
    private fun root(presentation: VideoPresentation) =
        presentation.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as FrameLayout

    @Test
    fun aTapPausesShowsTheControlsThenHidesThemAndTheCloseButtonDismisses() {
        val presentation = show(showControls = true)
        val views = root(presentation)
        val playerView = views.getChildAt(0) as PlayerView
        val playPause = views.getChildAt(1) as ImageButton
        val close = views.getChildAt(2) as ImageButton
        // Playback starts as soon as the presentation is shown.
        assertTrue(presentation.player!!.playWhenReady)

        // A tap on the video pauses it, and the button switches to the play icon.
        playerView.performClick()
        assertFalse(presentation.player!!.playWhenReady)
        assertEquals(android.R.drawable.ic_media_play, shadowOf(playPause.drawable).createdFromResId)
        // After 300 ms the controls have fully faded in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(1f, playPause.alpha)
        assertEquals(1f, close.alpha)
        // The controls fade out 1.5 s after the fade-in ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1800))
        assertEquals(0f, playPause.alpha)
        assertEquals(0f, close.alpha)

        close.performClick()
        // Close releases the player, leaving it null, and dismisses the presentation.
        assertNull(presentation.player)
        assertFalse(presentation.isShowing)
    }

    @Test
    fun aMutedVideoPlaysSilentAndAnUnmutedOneAtFullVolume() {
        // Muted maps to volume 0 and unmuted to 1; nothing in between.
        assertEquals(0f, show(showControls = false, muted = true).player!!.volume)
        assertEquals(1f, show(showControls = false, muted = false).player!!.volume)
    }

    @Test
    fun withoutControlsATapClosesAndAMissingFileMakesNoPlayer() {
        val presentation = show(showControls = false)
        // Without controls, only the player view is added.
        assertEquals(1, root(presentation).childCount)
        root(presentation).getChildAt(0).performClick()
        assertNull(presentation.player)
        assertFalse(presentation.isShowing)

        val context = RuntimeEnvironment.getApplication()
        // This reuses the first presentation's display.
        val missing = VideoPresentation(context, presentation.display).apply {
            // The file in cacheDir is never created, so showing it yields no player.
            filePath = File(context.cacheDir, "gone.mp4").path
            resizeMode = VideoScaleMode.values()[0]
            handler = Handler(Looper.getMainLooper())
            show()
        }
        assertNull(missing.player)
    }
}
