package brian.home

import app.ui.installLauncherApp
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
 * The home screen from the program's start: the router hands the HOME launch to the launcher activity,
 * whose content draws the home pager; its first page, the apps tab, shows the installed launcher apps, each app once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class HomeScreenTest {
    @Test
    fun theStartShowsTheHomeWithTheInstalledApps() {
        val app = RuntimeEnvironment.getApplication()
        // An app with two launcher activities shows once.
        for (activity in listOf("Main", "Second")) installLauncherApp("Notes", activity)

        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        val router = Robolectric.buildActivity(HomeRouterActivity::class.java, home).setup().get()
        val launch = shadowOf(router).nextStartedActivity
        val controller = Robolectric.buildActivity(MainActivity::class.java, launch).setup()
        val root = controller.get().window.decorView

        var texts = emptyList<String>()
        val deadline = System.currentTimeMillis() + 15_000
        try {
            while (!texts.contains("Notes") && System.currentTimeMillis() < deadline) {
                // A frame passes, in which Compose recomposes; the texts are read once it has laid out.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(50)
                texts = texts(root)
            }
        } finally {
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(texts.toString(), texts.containsAll(listOf("Home", "Notes")))
        assertEquals(texts.toString(), 1, texts.count { it == "Notes" })
    }

    private fun texts(view: View): List<String> = when (view) {
        is RootForTest -> view.measureAndLayoutForTest().let { semanticsTexts(view.semanticsOwner.unmergedRootSemanticsNode) }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun semanticsTexts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.children.flatMap { semanticsTexts(it) }
}
