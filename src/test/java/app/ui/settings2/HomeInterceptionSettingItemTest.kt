/*
 * Makes the build report an AYN Thor and composes the HOME interception setting inside the
 * launcher's content. It checks that a fresh HomeInterceptorService lets a HOME key-down pass,
 * then switches the setting on and confirms it in its dialog. The manager's interception flow
 * should turn on, with a note that the accessibility service is still required. Once the service
 * is listed as enabled and the activity has paused and resumed, the description shows and a new
 * service consumes the same event. The private helpers walk the activity's Compose roots to read
 * texts and click by label.
 */
package app.ui.settings2

import android.app.Dialog
import android.content.ComponentName
import android.os.Looper
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.content.LauncherContent
import brian.home.BrirevanApplication
import brian.home.MainActivity
import jr.brian.home.service.HomeInterceptorService
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog

/**
 * HOME interception's setting on an AYN Thor, in the launcher's content: switched on and confirmed, it
 * turns interception on, says the accessibility service is still needed until the user enables it,
 * and the interceptor then takes a HOME press.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class HomeInterceptionSettingItemTest {
    @Test
    fun confirmingTheSettingMakesTheInterceptorTakeHome() {
        ShadowBuild.setManufacturer("AYN")
        ShadowBuild.setModel("AYN Thor")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val app = activity.application as BrirevanApplication
        activity.setContent { LauncherContent(activity.managers) { HomeInterceptionSettingItem() } }
        val root = activity.window.decorView
        waitFor(root) { "Home interception title" in it }
        val home = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME)
        // Before anything is switched on, the service returns false for HOME and lets it through.
        assertFalse(Robolectric.setupService(HomeInterceptorService::class.java).onKeyEvent(home))

        click(root, "Home interception title")
        shadowOf(Looper.getMainLooper()).idle()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        // The confirmation dialog has its own window, which is not under the activity's decor
        // view, so its OK button is searched in the dialog's decor view.
        click(dialog.window!!.decorView, activity.getString(android.R.string.ok))
        assertTrue(app.homeButtonManager.interceptionFlow.value)
        // Interception is on while the accessibility service is not yet enabled, so the card
        // reports the missing permission.
        waitFor(root) { "Home interception permission required" in it }

        // The user enables the service in the accessibility settings and comes back.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
            ComponentName(app, HomeInterceptorService::class.java).flattenToString())
        // Pausing and resuming passes the activity through the same steps as a return from the
        // accessibility settings.
        controller.pause().resume()
        waitFor(root) { "Home interception description" in it }
        // A service created after the enablement consumes the HOME press.
        assertTrue(Robolectric.setupService(HomeInterceptorService::class.java).onKeyEvent(home))
    }

    /**
     * Repeats three steps until [done] accepts the collected texts or 10 s pass: run the main
     * looper, measure and lay out every Compose root, and gather the Text of each unmerged node.
     * There is no sleep between rounds. [done] is first tried on an empty list. A timeout fails
     * the assertion, with the last texts as its message.
     */
    private fun waitFor(root: View, done: (List<String>) -> Boolean): List<String> {
        var texts = emptyList<String>()
        val deadline = System.currentTimeMillis() + 10_000
        while (!done(texts) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            roots(root).forEach { it.measureAndLayoutForTest() }
            texts = nodes(root).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        }
        assertTrue(texts.toString(), done(texts))
        return texts
    }

    private fun click(root: View, label: String) {
        shadowOf(Looper.getMainLooper()).idle()
        roots(root).forEach { it.measureAndLayoutForTest() }
        // The merged tree is searched so that a clickable whose label sits on a child is found
        // with its text. The label must match in full. The call throws if no such node exists.
        val node = nodes(root, merged = true).first {
            it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text -> text.text == label }
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * Walks the view tree depth-first and gathers every Compose root in it. Views that are neither
     * roots nor groups add nothing.
     */
    private fun roots(view: View): List<RootForTest> = when (view) {
        is RootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(view: View, merged: Boolean = false): List<SemanticsNode> =
        roots(view).flatMap { all(if (merged) it.semanticsOwner.rootSemanticsNode else it.semanticsOwner.unmergedRootSemanticsNode) }

    /**
     * Lists [node] and then its descendants, in pre-order.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
}
