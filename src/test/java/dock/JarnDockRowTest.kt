/*
 * Checks the deck's dock row against a package put in place for the test. Notes is installed in
 * the shadow package manager, placed in dock slot 0 through the app's FeatureManagers, and then
 * router, stage and deck are built in chain with a second display. The tile helper polls every
 * semantics root for a clickable node that carries the label as a content description, and the
 * test invokes that node's click and long-click actions directly. Each started intent is popped
 * from the deck's shadow, first to check the package and, after the long-press menu picks Top
 * screen, the launch display.
 */
package dock

import android.app.ActivityOptions
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.Display
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.launcher4.FeatureManagers
import app.ui.allNodes
import app.ui.clickLabel
import app.ui.waitForTexts
import app.ui.installLauncherApp
import app.ui.semanticsRoots
import brian.home.ApplicationComponentImpl2
import brian.home.BrirevanApplication
import brian.home.HomeRouterActivity
import java.time.Duration
import jr.brian.calvivio.shell.JarnDeckActivity
import jr.brian.calvivio.shell.JarnStageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDisplayManager
import org.robolectric.shadows.ShadowEnvironment

/** From the start with a second display: the deck's dock row under its tabs shows the dock's apps, and a tap starts one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class JarnDockRowTest {
    @get:Rule
    val data = TemporaryFolder()

    /** The clickable tile under [root] whose icon is described as [label], once it shows (15 s at most). */
    private fun tile(root: View, label: String): SemanticsNode? {
        // The deadline is wall-clock time. Each round advances the looper 50 ms of virtual time
        // and then sleeps 20 ms of real time, so work off the main thread can progress.
        val deadline = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // All roots are searched, not only the first. A match needs an OnClick action on the
            // node itself and the label inside the content description of any node in its subtree.
            semanticsRoots(root).flatMap { allNodes(it) }.firstOrNull { node ->
                node.config.getOrNull(SemanticsActions.OnClick) != null &&
                    allNodes(node).any { label in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
            }?.let { return it }
            Thread.sleep(20)
        }
        // A null return lets the caller fail with its own message.
        return null
    }

    @Test
    fun theDecksDockShowsTheDockAppsAndATapStartsOne() {
        ShadowEnvironment.addExternalDir(data.newFolder("sdcard").path)
        ShadowDisplayManager.addDisplay("")
        // The cast is needed to reach generatedComponent and the feature managers behind it.
        val app = RuntimeEnvironment.getApplication() as BrirevanApplication
        // The package carries a non-localized label, so the app is listed as Notes.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "org.example.notes"
            applicationInfo = ApplicationInfo().apply { packageName = "org.example.notes"; nonLocalizedLabel = "Notes" }
        })
        installLauncherApp("Notes")
        // The dock holds Notes, as the home's app options put it there.
        val features = (app.generatedComponent() as ApplicationComponentImpl2).featureManagersProvider.get() as FeatureManagers
        // Slot 0 is filled before the router starts, so the deck finds Notes there when it first
        // shows.
        features.dockManager.assignApp(0, "org.example.notes")
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        val router = Robolectric.buildActivity(HomeRouterActivity::class.java, home).setup()
        val toStage = shadowOf(router.get()).nextStartedActivityForResult
        val stage = Robolectric.buildActivity(JarnStageActivity::class.java, toStage.intent, toStage.options).setup()
        val toDeck = shadowOf(stage.get()).nextStartedActivityForResult
        val deck = Robolectric.buildActivity(JarnDeckActivity::class.java, toDeck.intent, toDeck.options).setup()
        try {
            val notes = tile(deck.get().window.decorView, "Notes")
            assertTrue("no dock tile for Notes", notes != null)
            // The click action is invoked directly, with no touch events involved.
            notes!!.config[SemanticsActions.OnClick].action!!.invoke()
            shadowOf(Looper.getMainLooper()).idle()
            // This pops the deck's next started intent. The safe calls that follow turn a missing
            // start into an assertion failure rather than an exception.
            val started = shadowOf(deck.get()).nextStartedActivityForResult
            assertEquals("org.example.notes", started?.intent?.component?.packageName)
            // A plain tap passes no options, so no launch display is chosen.
            assertEquals(null, started.options)
            // A long press opens its options: the top screen picked, the next tap starts it there.
            notes.config[SemanticsActions.OnLongClick].action!!.invoke()
            val root = deck.get().window.decorView
            // The long-press menu names the app and both screens.
            assertTrue(waitForTexts(root) { "Top screen" in it }.containsAll(listOf("Notes", "Bottom screen")))
            clickLabel(root, "Top screen")
            // Picking a screen closes the menu.
            assertTrue("Top screen" !in waitForTexts(root) { "Top screen" !in it })
            // The tile is looked up again because the tree has recomposed since the menu closed.
            tile(root, "Notes")!!.config[SemanticsActions.OnClick].action!!.invoke()
            shadowOf(Looper.getMainLooper()).idle()
            val onTop = shadowOf(deck.get()).nextStartedActivityForResult
            assertEquals("org.example.notes", onTop.intent.component?.packageName)
            // Top screen maps to the default display, which is not the second display the deck
            // itself runs on.
            assertEquals(Display.DEFAULT_DISPLAY, ActivityOptions.fromBundle(onTop.options).launchDisplayId)
        } finally {
            deck.pause().stop().destroy()
            stage.pause().stop().destroy()
            router.pause().stop().destroy()
        }
    }
}
