/*
 * Makes the build report an AYN Thor, composes the focus lock setting inside the launcher's
 * content, and checks it twice. First it checks the card as first shown, where Shizuku is reported
 * missing but no install action is offered. Then it picks the "top" mode through its click action
 * and checks the result. The install action should appear, and the mode should be held both in the
 * preferences' flow and in the "focus_lock_prefs" file under "focus_lock_mode".
 */
package app.ui.settings2

import android.content.Context
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import app.content.LauncherContent
import app.launcher4.FocusLockMode
import app.ui.actionNode
import app.ui.semanticsRoots
import app.ui.waitForTexts
import brian.home.BrirevanApplication
import brian.home.MainActivity
import dagger.hilt.android.EntryPointAccessors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild

/**
 * The focus lock's setting on an AYN Thor, in the launcher's content: a picked mode is stored, and with the lock
 * on and no Shizuku installed the card offers Shizuku's install.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class FocusLockSettingItemTest {
    @Test
    fun aPickedModeIsStoredAndTheLockAsksForShizuku() {
        // Set before the activity is built, so everything it composes reads the Thor's
        // manufacturer and model.
        ShadowBuild.setManufacturer("AYN")
        ShadowBuild.setModel("AYN Thor")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        activity.setContent { LauncherContent(activity.managers) { FocusLockSettingItem() } }
        val root = activity.window.decorView
        val shown = waitForTexts(root) { "Focus lock mode title" in it }
        assertTrue(shown.toString(), "Focus lock mode title" in shown && "Focus lock shizuku not installed" in shown)
        // With the lock not yet on, the missing Shizuku is only reported, and no install is
        // offered.
        assertFalse("Focus lock shizuku install action" in shown)

        // The first semantics root is searched for a node with this label and a click action, and
        // that action is invoked directly.
        actionNode(semanticsRoots(root).first(), "Focus lock mode top label")!!.config[SemanticsActions.OnClick].action!!.invoke()
        val asked = waitForTexts(root) { "Focus lock shizuku install action" in it }
        assertTrue(asked.toString(), "Focus lock shizuku install action" in asked)
        // The preferences come from the app's graph through the ArtChooserWidgets entry point.
        // This is the same instance the setting wrote to.
        val prefs = EntryPointAccessors.fromApplication(activity, ArtChooserWidgets::class.java).focusLockPrefs()
        assertEquals(FocusLockMode.AlwaysTop, prefs.focusLockFlow.value)
        // The mode is stored under the enum constant's name.
        assertEquals("AlwaysTop", activity.getSharedPreferences("focus_lock_prefs", Context.MODE_PRIVATE).getString("focus_lock_mode", null))
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
