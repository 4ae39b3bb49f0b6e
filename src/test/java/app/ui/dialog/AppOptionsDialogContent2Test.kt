/*
 * Shows the apps tab's options sheet for a locked grid inside the launcher's content, and clicks
 * its unlock button through the semantics tree. Each call to onSwap is recorded, and the one click
 * should ask once for the lock to be off (false).
 */
package app.ui.dialog

import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.semantics.SemanticsActions
import app.content.LauncherContent
import app.ui.actionNode
import app.ui.semanticsRoots
import app.ui.waitForTexts
import brian.home.BrirevanApplication
import brian.home.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The apps tab's options sheet (the dialog content's variant other than 0) in the launcher's content. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class AppOptionsDialogContent2Test {
    @Test
    fun theUnlockButtonOfALockedGridAsksForTheDragLockOff() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val asked = mutableListOf<Boolean>()
        val content = AppOptionsDialogContent2(1).apply {
            titleOrEditMode = "Apps"
            onMarqueeLockToggle = {}
            onDismiss = {}
            onResetPositions = {}
            isGridLayout = true
            isMarqueeLocked = true
            // Records the lock state each swap asks for, so the number of calls shows as well.
            onSwap = { locked: Boolean -> asked += locked }
        }
        // The Column supplies the column scope that content is invoked with.
        activity.setContent { LauncherContent(activity.managers) { Column { content(this) } } }
        val root = activity.window.decorView
        waitForTexts(root) { "App drawer unlock drag mode" in it }
        actionNode(semanticsRoots(root).first(), "App drawer unlock drag mode")!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Runs the work the click posted to the main looper before the recorded calls are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false), asked)
        // Ends the activity so its composed window does not outlive the case, then runs what the
        // teardown posted.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
