package app.ui

import android.content.Context
import android.view.KeyEvent
import android.view.View
import org.robolectric.shadows.ShadowDialog
import androidx.compose.ui.semantics.SemanticsActions
import brian.home.BrirevanApplication
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The home's back-button shortcut from the program's start: with it on and set to the volume controls, Back on the home
 * (the controller's B) opens them; Back on the settings only leaves them. Set to the app search, it opens over the home;
 * with two set, Back offers both.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class BackShortcutTest {
    @Test
    fun backOnTheHomeRunsTheStoredShortcut() = onTheHomeWith("VOLUME_CONTROLS") { root, back, home ->
        assertTrue(home.toString(), "Top screen" !in home)
        back()
        assertTrue(waitForTexts(root) { "Top screen" in it }.toString(), "Notes" !in screenTexts(root))
    }

    /** A shortcut whose screen the home shows over its pager: the app search slides in, and Back hides it again. */
    @Test
    fun backOnTheHomeOpensTheAppSearchOverIt() = onTheHomeWith("APP_SEARCH") { root, back, _ ->
        back()
        framesUntil { "Onboarding finish" in screenTexts(root) }
        assertTrue(screenTexts(root).toString(), "A" in screenTexts(root))
        back()
        framesUntil { "Onboarding finish" !in screenTexts(root) }
        assertTrue(screenTexts(root).toString(), "Notes" in screenTexts(root))
    }

    /** With both shortcuts set, Back offers the two in a sheet, and the one picked runs. */
    @Test
    fun backWithTwoShortcutsRunsTheOnePicked() = onTheHomeWith("VOLUME_CONTROLS", "RECENT_APPS") { root, back, _ ->
        back()
        val sheet = { ShadowDialog.getLatestDialog()?.window?.decorView }
        framesUntil { sheet()?.let { "Back button shortcut recent apps" in screenTexts(it) } == true }
        assertTrue(screenTexts(root).toString(), "Top screen" !in screenTexts(root))
        semanticsRoots(sheet()!!).firstNotNullOf { actionNode(it, "Back button shortcut volume controls") }
            .config[SemanticsActions.OnClick].action!!.invoke()
        framesUntil { "Top screen" in screenTexts(root) }
    }

    /**
     * With Back's shortcut on and set to [first] (and the second one to [second], where given), Back (the controller's B)
     * on the home's settings leaves them for the home, whose texts [steps] get, with Back at hand.
     */
    private fun onTheHomeWith(first: String, second: String? = null, steps: (View, () -> Unit, List<String>) -> Unit) {
        RuntimeEnvironment.getApplication().getSharedPreferences("power_settings_prefs", Context.MODE_PRIVATE).edit()
            .putBoolean("back_button_shortcut_enabled", true).putString("back_button_shortcut", first)
            .putString("secondary_back_button_shortcut", second ?: "NONE").commit()
        fromTheHomeSettings { activity, root ->
            val back = { listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { activity.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BUTTON_B)) } }
            back()
            steps(root, back, waitForTexts(root) { "Notes" in it && "Backup" !in it })
        }
    }

    /** Lets [frames] pass until [done] holds, 3 s of the looper's clock at most. */
    private fun framesUntil(done: () -> Boolean) {
        repeat(60) {
            frames(50)
            if (done()) return
        }
        assertTrue("still not there after 3 s of the looper's clock", done())
    }
}
