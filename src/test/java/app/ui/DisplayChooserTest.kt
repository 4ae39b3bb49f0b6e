package app.ui

import android.content.ComponentName
import androidx.activity.ComponentDialog
import android.content.Intent
import android.provider.Settings
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import brian.home.BrirevanApplication
import brian.home.HomeRouterActivity
import brian.home.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowDisplayManager

/**
 * The app search's display chooser, from the program's start with a second display: an app set to ask for its display
 * each launch (its options in the search) opens the chooser when tapped, dismissing it starts nothing, and the other
 * display picked starts the app there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class DisplayChooserTest {
    @Test
    fun anAppThatAsksForItsDisplayStartsOnTheOnePicked() {
        val app = RuntimeEnvironment.getApplication()
        installLauncherApp("Notes")
        // Animations off, as the device's developer setting turns them off: the search keys' endless animation then waits.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val routing = Robolectric.buildActivity(HomeRouterActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup()
        val controller = Robolectric.buildActivity(MainActivity::class.java, shadowOf(routing.get()).nextStartedActivity).setup()
        val home = controller.get()
        val root = home.window.decorView
        try {
            waitForTexts(root) { "Notes" in it }
            // A second display joins once the home shows (with two at the start the router opens the stage).
            val second = ShadowDisplayManager.addDisplay("w480dp-h320dp")
            val below = semanticsRoots(root).flatMap { allNodes(it) }.filter { "Notes" in semanticsTexts(it) }.minOf { it.boundsInRoot.bottom }
            longPress(root, root.width / 2f, below + 40f)
            click(latestDialogRoot(), "Settings")
            ShadowDialog.getLatestDialog()?.dismiss()
            waitFor(root) { "App search" in it }
            click(root, "App search")
            waitFor(root) { "Onboarding finish" in it }
            click(root, "Onboarding finish")

            // The app's options in the search: ask for the display each launch.
            tile(root, "Notes", SemanticsActions.OnLongClick).config[SemanticsActions.OnLongClick].action!!.invoke()
            click(sheet(), "App options launch ask short")
            // A tap now waits for a display; dismissing the chooser starts nothing.
            shadowOf(home).clearNextStartedActivities()
            tile(root, "Notes").config[SemanticsActions.OnClick].action!!.invoke()
            frames(200)
            assertTrue(texts(sheet()).toString(), texts(sheet()).containsAll(listOf("This display", "External display")))
            assertNull(shadowOf(home).nextStartedActivity)
            // Back closes the chooser as its dismiss.
            (ShadowDialog.getLatestDialog() as ComponentDialog).onBackPressedDispatcher.onBackPressed()
            frames(500)
            assertNull(shadowOf(home).nextStartedActivity)

            tile(root, "Notes").config[SemanticsActions.OnClick].action!!.invoke()
            frames(200)
            click(sheet(), "External display")
            val started = shadowOf(home).nextStartedActivityForResult
            assertEquals(ComponentName("org.example.notes", "org.example.notes.Main"), started.intent.component)
            assertEquals(second, started.options!!.getInt("android.activity.launchDisplayId"))
        } finally {
            controller.pause().stop().destroy()
            routing.pause().stop().destroy()
            frames(200)
        }
    }

    private fun tile(root: View, label: String, action: androidx.compose.ui.semantics.SemanticsPropertyKey<androidx.compose.ui.semantics.AccessibilityAction<() -> Boolean>> = SemanticsActions.OnClick) =
        semanticsRoots(root).firstNotNullOf { actionNode(it, label, action) }

    /** The window of the sheet opened last. */
    private fun sheet(): View {
        frames(100)
        return ShadowDialog.getLatestDialog()!!.window!!.decorView
    }

    private fun click(root: View, label: String) {
        val node = semanticsRoots(root).firstNotNullOfOrNull { actionNode(it, label) }
        assertTrue("no button $label in ${texts(root)}", node != null)
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        frames(100)
    }

    private fun waitFor(root: View, done: (List<String>) -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < deadline && !done(texts(root))) frames(50)
    }

    private fun texts(view: View): List<String> = semanticsRoots(view).flatMap { semanticsTexts(it) }
}
