package app.ui

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import brian.home.BrirevanApplication
import brian.home.HomeRouterActivity
import brian.home.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * An app's options on the home's apps page, from the program's start: a choice made there shows at once, so its
 * switch and display button can be turned back, and the display picked is the app search's too; on a free layout page
 * the icon size set there is the size the page draws the app at, at once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class HomeAppOptionsTest {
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
    fun theOptionsSwitchAndDisplayShowTheirChoiceAndTurnBack() = onTheHome { root ->
        val prefs = root.context.getSharedPreferences("home_pages", Context.MODE_PRIVATE)
        options(root, "Atlas")
        for (on in listOf(true, false)) {
            toggle(latestDialogRoot()).config[SemanticsActions.OnClick].action!!.invoke()
            frames(100)
            assertEquals(if (on) ToggleableState.On else ToggleableState.Off, toggle(latestDialogRoot()).config[SemanticsProperties.ToggleableState])
            assertEquals(on, prefs.getBoolean("new_window_org.example.atlas", !on))
        }
        clickLabel(latestDialogRoot(), "Open on primary display")
        frames(100)
        assertTrue(screenTexts(latestDialogRoot()).toString(), "Open on current display" in screenTexts(latestDialogRoot()))
    }

    /** The display picked in the apps page's options is the one the app search starts the app on (one choice). */
    @Test
    fun theDisplayPickedInThePagesOptionsIsTheSearchsToo() = onTheHome { root ->
        options(root, "Atlas")
        clickLabel(latestDialogRoot(), "Open on primary display")
        clickLabel(latestDialogRoot(), "Close")
        val below = semanticsRoots(root).flatMap { allNodes(it) }.filter { "Notes" in semanticsTexts(it) }.minOf { it.boundsInRoot.bottom }
        longPress(root, root.width / 2f, below + 40f)
        clickLabel(latestDialogRoot(), "Search")
        waitForTexts(root) { "Onboarding finish" in it }
        clickLabel(root, "Onboarding finish")
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        clickLabel(root, "Atlas")
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivityForResult
        assertEquals("org.example.atlas", started.intent.component?.packageName)
        assertEquals(0, started.options?.getInt("android.activity.launchDisplayId", -1))
    }

    @Test
    fun anIconSizeSetOnAFreeLayoutPageIsDrawnAtOnce() = onTheHome { root ->
        val below = semanticsRoots(root).flatMap { allNodes(it) }.filter { "Notes" in semanticsTexts(it) }.minOf { it.boundsInRoot.bottom }
        longPress(root, root.width / 2f, below + 40f)
        clickLabel(latestDialogRoot(), "Page options")
        frames(100)
        toggle(latestDialogRoot()).config[SemanticsActions.OnClick].action!!.invoke()
        clickLabel(latestDialogRoot(), "Done")
        waitForTexts(root) { "Notes" in it }
        options(root, "Notes")
        val slider = semanticsRoots(latestDialogRoot()).flatMap { allNodes(it) }.first { it.config.getOrNull(SemanticsActions.SetProgress) != null }
        slider.config[SemanticsActions.SetProgress].action!!.invoke(100f)
        frames(100)
        assertTrue(screenTexts(latestDialogRoot()).toString(), "Icon size 100" in screenTexts(latestDialogRoot()))
        clickLabel(latestDialogRoot(), "Close")
        frames(100)
        val tile = semanticsRoots(root).firstNotNullOf { actionNode(it, "Notes", SemanticsActions.OnLongClick) }
        assertEquals(100f, tile.children.first { semanticsTexts(it).isEmpty() }.boundsInRoot.height)
    }

    /** The first switch of [root]. */
    private fun toggle(root: View) =
        semanticsRoots(root).flatMap { allNodes(it) }.first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }

    /** Opens the options of [label]'s tile on the page (its long press). */
    private fun options(root: View, label: String) {
        semanticsRoots(root).firstNotNullOf { actionNode(it, label, SemanticsActions.OnLongClick) }.config[SemanticsActions.OnLongClick].action!!.invoke()
        frames(100)
    }

    /** Starts the program with "Notes" and "Atlas" installed and runs [steps] on the home's window once they show. */
    private fun onTheHome(steps: (View) -> Unit) {
        val app = RuntimeEnvironment.getApplication()
        installLauncherApp("Notes"); installLauncherApp("Atlas")
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val routing = Robolectric.buildActivity(HomeRouterActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup()
        val controller = Robolectric.buildActivity(MainActivity::class.java, shadowOf(routing.get()).nextStartedActivity).setup()
        val root = controller.get().window.decorView
        try {
            waitForTexts(root) { "Atlas" in it && "Notes" in it }
            steps(root)
        } finally {
            controller.pause().stop().destroy()
            routing.pause().stop().destroy()
            repeat(5) { frames(50); Thread.sleep(50) }
        }
    }
}
