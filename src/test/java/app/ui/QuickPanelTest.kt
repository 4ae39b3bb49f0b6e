/*
 * Starts the program the way Android does: the router activity gets the HOME intent, then the
 * activity it started is built and set up. Once the launcher app "Notes" shows, a finger drags 600
 * pixels up from its centre to open the quick panel, and the test checks that the panel's "wifi"
 * and "Volume" appear. Clicking the wifi toggle must flip WifiManager's state. Both activities are
 * destroyed in finally, and the looper is then idled so tasks posted during teardown still run.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import brian.home.BrirevanApplication
import brian.home.HomeRouterActivity
import brian.home.MainActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The apps tab's quick panel from the program's start: pulling the apps up past their end opens it, and its Wi-Fi
 * toggle switches the radio.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class QuickPanelTest {
    @Test
    fun pullingTheAppsUpOpensTheQuickPanelWhoseToggleSwitchesWifi() {
        val app = RuntimeEnvironment.getApplication()
        // Installed so the apps tab has an item to start the drag from.
        installLauncherApp("Notes")
        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // The state before the click is recorded, so the check holds whether wifi started on or
        // off.
        val wasOn = wifi.isWifiEnabled
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        val routing = Robolectric.buildActivity(HomeRouterActivity::class.java, home).setup()
        val controller = Robolectric.buildActivity(MainActivity::class.java, shadowOf(routing.get()).nextStartedActivity).setup()
        val root = controller.get().window.decorView
        try {
            // "wifi" must be absent before the drag, so its later appearance comes from the drag.
            assertTrue(waitFor(root) { "Notes" in it }.toString(), "wifi" !in texts(root))
            val notes = semanticsRoots(root).firstNotNullOf { actionNode(it, "Notes") }.boundsInRoot
            // A negative dy moves the finger upward, pulling the apps past their end.
            drag(root, notes.center.x, notes.center.y, -600f)
            assertTrue(waitFor(root) { "wifi" in it }.toString(), "Volume" in texts(root))
            val toggle = semanticsRoots(root).firstNotNullOf { actionNode(it, "wifi") }
            toggle.config[SemanticsActions.OnClick].action!!.invoke()
            assertEquals(!wasOn, wifi.isWifiEnabled)
        } finally {
            controller.pause().stop().destroy()
            routing.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** A finger pressed at ([x], [y]) and moved [dy] pixels in twenty steps, then lifted. */
    private fun drag(root: View, x: Float, y: Float, dy: Float) {
        // Every event reuses this down time, so together they form one gesture.
        val down = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        // Each step lets 16 ms of frames run, then moves to a fraction step/20 of dy: with dy
        // -600, step 1 is at y - 30 and step 20 is at y - 600.
        for (step in 1..20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + dy * step / 20, 0))
        }
        // The finger lifts at the drag's final position, so no extra movement is added on release.
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y + dy, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** Lets frames pass until [done] holds for the texts of [root], and gives them. */
    private fun waitFor(root: View, done: (List<String>) -> Boolean): List<String> {
        var texts = emptyList<String>()
        val deadline = System.currentTimeMillis() + 15_000
        // The deadline uses real time; on timeout the last texts are returned instead of throwing,
        // so the caller's assertion message shows them.
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            texts = texts(root)
            if (done(texts)) break
            Thread.sleep(20)
        }
        return texts
    }

    private fun texts(view: View): List<String> = semanticsRoots(view).flatMap { semanticsTexts(it) }
}
