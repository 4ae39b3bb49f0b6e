package app.ui

import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import brian.home.HomeRouterActivity
import brian.home.MainActivity
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock

/** Installs an app whose launcher [activity] shows [label] (`org.example.notes.Main` for "Notes"). */
internal fun installLauncherApp(label: String, activity: String = "Main") {
    val app = RuntimeEnvironment.getApplication()
    val component = ComponentName("org.example.${label.lowercase()}", "org.example.${label.lowercase()}.$activity")
    shadowOf(app.packageManager).addOrUpdateActivity(ActivityInfo().apply {
        packageName = component.packageName
        name = component.className
        nonLocalizedLabel = label
        applicationInfo = ApplicationInfo().apply { packageName = component.packageName }
    })
    shadowOf(app.packageManager).addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
}

/**
 * Starts the program as Android does (the router's HOME start, then the activity it starts) with "Notes" installed,
 * opens the settings route from the home's menu (a long press on the page below its apps) and runs [steps] on the
 * home's window; both activities end after.
 */
internal fun fromTheHomeSettings(steps: (MainActivity, View) -> Unit) {
    installLauncherApp("Notes")
    val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
    val routing = Robolectric.buildActivity(HomeRouterActivity::class.java, home).setup()
    val controller = Robolectric.buildActivity(MainActivity::class.java, shadowOf(routing.get()).nextStartedActivity).setup()
    val root = controller.get().window.decorView
    try {
        waitForTexts(root) { "Notes" in it }
        val below = semanticsRoots(root).flatMap { allNodes(it) }.filter { "Notes" in semanticsTexts(it) }.minOf { it.boundsInRoot.bottom }
        longPress(root, root.width / 2f, below + 40f)
        clickLabel(latestDialogRoot(), "Settings")
        ShadowDialog.getLatestDialog()?.dismiss()
        assertTrue(waitForTexts(root) { "Backup" in it }.toString(), "Restore" in screenTexts(root))
        steps(controller.get(), root)
    } finally {
        controller.pause().stop().destroy()
        routing.pause().stop().destroy()
    }
}

/** Lets frames pass until [done] holds for the texts of [root], and gives them; the test fails if it does not within 15 s. */
internal fun waitForTexts(root: View, done: (List<String>) -> Boolean): List<String> {
    var texts = emptyList<String>()
    val deadline = System.currentTimeMillis() + 15_000
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        texts = screenTexts(root)
        if (done(texts)) return texts
        Thread.sleep(20)
    }
    throw AssertionError("the screen still shows $texts after 15 s")
}

/**
 * Runs the main looper's tasks over [millis] of its clock, a millisecond a task: idleFor never ends while a window asks
 * for each next frame at once (the search, its app options' sheet and the other sheets do).
 */
internal fun frames(millis: Int) = repeat(millis) {
    ShadowSystemClock.advanceBy(Duration.ofMillis(1))
    shadowOf(Looper.getMainLooper()).runOneTask()
}

/** Holds a finger at ([x], [y]) until the press is long: its timeout runs on a clock of its own, so real time passes too. */
internal fun longPress(root: View, x: Float, y: Float) {
    val down = SystemClock.uptimeMillis()
    root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
    repeat(16) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(50)
    }
    root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
}

/** The window of the dialog opened last. */
internal fun latestDialogRoot(): View {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    val dialog: Dialog? = ShadowDialog.getLatestDialog()
    assertTrue("no dialog open", dialog != null)
    return dialog!!.window!!.decorView
}

/** Clicks the innermost control under [root] that shows [label]. */
internal fun clickLabel(root: View, label: String) {
    val node = semanticsRoots(root).firstNotNullOfOrNull { actionNode(it, label) }
    assertTrue("no button $label in ${screenTexts(root)}", node != null)
    node!!.config[SemanticsActions.OnClick].action!!.invoke()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
}

internal fun allNodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { allNodes(it) }

/** The texts shown in the compose views under [view]. */
internal fun screenTexts(view: View): List<String> = semanticsRoots(view).flatMap { semanticsTexts(it) }
