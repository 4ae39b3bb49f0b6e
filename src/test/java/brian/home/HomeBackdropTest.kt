package brian.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import java.time.Duration
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The home's backdrop from the program's start: the wallpaper stored in "launcher_prefs" is drawn under the pager;
 * an animated one (a GIF) shows, and one whose file is gone shows the plain fallback instead.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class HomeBackdropTest {
    companion object {
        /** A 1x1 GIF. */
        private val GIF = intArrayOf(
            0x47, 0x49, 0x46, 0x38, 0x39, 0x61, 1, 0, 1, 0, 0x80, 0, 0, 0, 0, 0, 0xFF, 0xFF, 0xFF, 0x21, 0xF9, 4, 1, 0,
            0, 0, 0, 0x2C, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 0x44, 1, 0, 0x3B,
        ).map { it.toByte() }.toByteArray()
    }

    @Test
    fun theStoredAnimatedBackdropShowsUnderTheHomeAndAMissingOneFallsBack() {
        val app = RuntimeEnvironment.getApplication()
        val gif = File(app.filesDir, "backdrop.gif").apply { writeBytes(GIF) }
        assertTrue(descriptionsOnHome(app, Uri.fromFile(gif).toString()).contains("Animated Wallpaper"))
        assertFalse(descriptionsOnHome(app, Uri.fromFile(File(app.filesDir, "gone.gif")).toString()).contains("Animated Wallpaper"))
    }

    /** Starts the home with the stored GIF wallpaper at [uri]; once the home shows, the content descriptions on it. */
    private fun descriptionsOnHome(app: Context, uri: String): List<String> {
        app.getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE).edit()
            .putString("selected_wallpaper", uri).putString("wallpaper_type", "GIF").commit()
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        val router = Robolectric.buildActivity(HomeRouterActivity::class.java, home).setup()
        val controller = Robolectric.buildActivity(MainActivity::class.java, shadowOf(router.get()).nextStartedActivity).setup()
        try {
            // Frames pass until the home's apps show, then a second more, in which the backdrop's file is read.
            val deadline = System.currentTimeMillis() + 15_000
            var settled = 0
            while (settled < 20 && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(50)
                if (settled > 0 || descriptions(controller.get().window.decorView, SemanticsProperties.Text).contains("Home")) settled++
            }
            return descriptions(controller.get().window.decorView, SemanticsProperties.ContentDescription)
        } finally {
            controller.pause().stop().destroy()
            router.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun descriptions(view: View, key: androidx.compose.ui.semantics.SemanticsPropertyKey<out List<Any>>): List<String> = when (view) {
        is RootForTest -> view.measureAndLayoutForTest().let { strings(view.semanticsOwner.unmergedRootSemanticsNode, key) }
        is ViewGroup -> (0 until view.childCount).flatMap { descriptions(view.getChildAt(it), key) }
        else -> emptyList()
    }

    private fun strings(node: SemanticsNode, key: androidx.compose.ui.semantics.SemanticsPropertyKey<out List<Any>>): List<String> =
        node.config.getOrNull(key).orEmpty().map { it.toString() } + node.children.flatMap { strings(it, key) }
}
