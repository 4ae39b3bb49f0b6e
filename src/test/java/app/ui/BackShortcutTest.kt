package app.ui

import android.content.Context
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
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
 * (the controller's B) opens them; Back on the settings only leaves them. Set to the app search, it opens over the home.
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

    /** A shortcut whose screen the home shows over its pager: the app search slides in, and Back hides it again. */
    @Test
    fun backOnTheHomeOpensTheAppSearchOverIt() {
        RuntimeEnvironment.getApplication().getSharedPreferences("power_settings_prefs", Context.MODE_PRIVATE).edit()
            .putBoolean("back_button_shortcut_enabled", true).putString("back_button_shortcut", "APP_SEARCH").commit()
        fromTheHomeSettings { activity, root ->
            fun back() = listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { activity.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BUTTON_B)) }
            back()
            waitForTexts(root) { "Notes" in it && "Backup" !in it }
            back()
            assertTrue(framesUntil(root) { "Onboarding finish" in it }.toString(), "A" in screenTexts(root))
            back()
            assertTrue(framesUntil(root) { "Onboarding finish" !in it }.toString(), "Notes" in screenTexts(root))
        }
    }

    /**
     * Runs the main looper's tasks a millisecond of its clock a task until [done] holds for the texts of [root] (idleFor
     * never ends while the search asks for each next frame at once), and gives them.
     */
    private fun framesUntil(root: View, done: (List<String>) -> Boolean): List<String> {
        repeat(3000) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(1))
            shadowOf(Looper.getMainLooper()).runOneTask()
            if (it % 50 == 0 && done(screenTexts(root))) return screenTexts(root)
        }
        throw AssertionError("the screen still shows ${screenTexts(root)}")
    }
}
