package app.ui

import android.content.Context
import android.media.AudioManager
import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsActions
import brian.home.BrirevanApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The home settings' Volume controls from the program's start: the top screen's slider sets the music stream's
 * volume, the bottom screen's the second screen's volume setting.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class VolumeControlsRouteTest {
    @Test
    fun theSlidersSetBothScreensVolumes() = fromTheHomeSettings { activity, root ->
        clickLabel(root, "Volume controls")
        waitForTexts(root) { "Bottom screen" in it }
        val sliders = semanticsRoots(root).flatMap { allNodes(it) }.filter { it.config.contains(SemanticsActions.SetProgress) }
        sliders[0].config[SemanticsActions.SetProgress].action!!.invoke(4f)
        sliders[1].config[SemanticsActions.SetProgress].action!!.invoke(9f)
        val audio = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertEquals(9, Settings.Global.getInt(activity.contentResolver, "secondary_screen_volume_level"))
    }
}
