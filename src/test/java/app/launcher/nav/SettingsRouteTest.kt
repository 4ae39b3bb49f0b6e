package app.launcher.nav

import android.app.Activity
import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import app.decode.SettingsLoader
import app.ui.actionNode
import app.ui.semanticsRoots
import app.ui.semanticsTexts
import brian.home.BrirevanApplication
import brian.home.HomeRouterActivity
import brian.home.MainActivity
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The home graph's settings route from the program's start: the home's menu opens it; its backup writes the
 * launcher's settings to the file picked, its restore reads them back (a file that holds none is refused), and
 * its tab animation entry opens the transition screen, whose pick the pager's settings keep.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class SettingsRouteTest {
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
    fun backupIsWrittenAndRestoredAndAFileWithNoSettingsIsRefused() = fromTheStart { activity, root ->
        val hidden = activity.managers.app.appVisibilityManager
        hidden.saveHiddenApps(0, setOf("org.example.notes"))
        val backup = File(activity.cacheDir, "backup.json")
        click(root, "Backup")
        pick(activity, Intent.ACTION_CREATE_DOCUMENT, Uri.fromFile(backup))
        assertTrue(backup.readText(), backup.readText().contains("org.example.notes"))

        hidden.saveHiddenApps(0, emptySet<String>())
        val notes = File(activity.cacheDir, "notes.txt").apply { writeText("not a backup") }
        click(root, "Restore")
        pick(activity, Intent.ACTION_OPEN_DOCUMENT, Uri.fromFile(notes))
        assertEquals("That file holds no settings to restore", ShadowToast.getTextOfLatestToast())
        assertEquals(emptySet<String>(), hidden.getHiddenApps(0))

        click(root, "Restore")
        pick(activity, Intent.ACTION_OPEN_DOCUMENT, Uri.fromFile(backup))
        assertEquals("Settings restored", ShadowToast.getTextOfLatestToast())
        assertEquals(setOf("org.example.notes"), hidden.getHiddenApps(0))
    }

    @Test
    fun theTabAnimationEntryStoresThePickedTransition() = fromTheStart { activity, root ->
        click(root, "Tab animation")
        waitFor(root) { texts -> texts.any { it.startsWith("Fade") } }
        click(root, "Fade · 2D")
        val prefs = activity.getSharedPreferences("grid_settings_prefs", Context.MODE_PRIVATE)
        assertEquals("Fade", prefs.getString("tab_transition_animation", null))
        // The next start's grid settings read it back.
        assertEquals("Fade", SettingsLoader.loadGridSettings(activity).tabTransitionState.value)
        click(root, "None")
        assertEquals("", prefs.getString("tab_transition_animation", null))
    }

    /** Starts the program, opens the settings from the home's menu and runs [body] on the settings route. */
    private fun fromTheStart(body: (MainActivity, View) -> Unit) {
        val app = RuntimeEnvironment.getApplication()
        val component = ComponentName("org.example.notes", "org.example.notes.Main")
        shadowOf(app.packageManager).addOrUpdateActivity(ActivityInfo().apply {
            packageName = component.packageName
            name = component.className
            nonLocalizedLabel = "Notes"
            applicationInfo = ApplicationInfo().apply { packageName = component.packageName }
        })
        shadowOf(app.packageManager).addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        val routing = Robolectric.buildActivity(HomeRouterActivity::class.java, home).setup()
        val controller: ActivityController<MainActivity> =
            Robolectric.buildActivity(MainActivity::class.java, shadowOf(routing.get()).nextStartedActivity).setup()
        val root = controller.get().window.decorView
        try {
            waitFor(root) { "Notes" in it }
            // A long press on the page below its apps opens the home's menu, which holds the settings button.
            val below = semanticsRoots(root).flatMap { all(it) }.filter { "Notes" in semanticsTexts(it) }.minOf { it.boundsInRoot.bottom }
            longPress(root, root.width / 2f, below + 40f)
            click(dialogRoot(), "Settings")
            ShadowDialog.getLatestDialog()?.dismiss()
            assertTrue(waitFor(root) { "Backup" in it }.toString(), "Restore" in texts(root))
            body(controller.get(), root)
        } finally {
            controller.pause().stop().destroy()
            routing.pause().stop().destroy()
        }
    }

    /** Answers the document picker that the last button started with [uri]. */
    private fun pick(activity: Activity, action: String, uri: Uri) {
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(action, started.intent.action)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(uri))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    /** Lets frames pass until [done] holds for the texts of [root], and gives them. */
    private fun waitFor(root: View, done: (List<String>) -> Boolean): List<String> {
        var texts = emptyList<String>()
        val deadline = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            texts = texts(root)
            if (done(texts)) break
            Thread.sleep(20)
        }
        return texts
    }

    private fun longPress(root: View, x: Float, y: Float) {
        val down = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        // The press's timeout runs on a clock of its own: real time passes too.
        repeat(16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    private fun dialogRoot(): View {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val dialog: Dialog? = ShadowDialog.getLatestDialog()
        assertTrue("no dialog open", dialog != null)
        return dialog!!.window!!.decorView
    }

    private fun click(root: View, label: String) {
        val node = semanticsRoots(root).firstNotNullOfOrNull { actionNode(it, label) }
        assertTrue("no button $label in ${texts(root)}", node != null)
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun texts(view: View): List<String> = semanticsRoots(view).flatMap { semanticsTexts(it) }
}
