package app.ui

import android.content.Context
import android.view.KeyEvent
import brian.home.BrirevanApplication
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The home's back-button shortcut from the program's start: with it on and set to the volume controls, Back on the home
 * (the controller's B) opens them; Back on the settings only leaves them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class BackShortcutTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun installDefaultHandler() {
            if (Thread.getDefaultUncaughtExceptionHandler() == null) {
                Thread.setDefaultUncaughtExceptionHandler { _, error -> error.printStackTrace() }
            }
        }
    }

    @Test
    fun backOnTheHomeRunsTheStoredShortcut() {
        RuntimeEnvironment.getApplication().getSharedPreferences("power_settings_prefs", Context.MODE_PRIVATE).edit()
            .putBoolean("back_button_shortcut_enabled", true).putString("back_button_shortcut", "VOLUME_CONTROLS").commit()
        fromTheHomeSettings { activity, root ->
            fun back() = listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { activity.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BUTTON_B)) }
            back()
            val home = waitForTexts(root) { "Notes" in it && "Backup" !in it }
            assertTrue(home.toString(), "Top screen" !in home)
            back()
            assertTrue(waitForTexts(root) { "Top screen" in it }.toString(), "Notes" !in screenTexts(root))
        }
    }
}
