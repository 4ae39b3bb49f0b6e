package app.ui

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import app.locals.SettingsViewModel
import brian.home.BrirevanApplication
import brian.home.HomeRouterActivity
import brian.home.MainActivity
import java.time.Duration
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

/**
 * The custom theme route from the program's start: the settings' custom theme entry opens it; a colour picked
 * without the preview on changes nothing, one picked while previewing becomes the theme, kept for the next start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class CustomThemeRouteTest {
    @Test
    fun aColourPickedWhilePreviewingBecomesTheKeptTheme() {
        val app = RuntimeEnvironment.getApplication()
        installLauncherApp("Notes")
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        val routing = Robolectric.buildActivity(HomeRouterActivity::class.java, home).setup()
        val controller = Robolectric.buildActivity(MainActivity::class.java, shadowOf(routing.get()).nextStartedActivity).setup()
        val root = controller.get().window.decorView
        val prefs = app.getSharedPreferences("gaming_launcher_prefs", Context.MODE_PRIVATE)
        try {
            waitForTexts(root) { "Notes" in it }
            // A long press on the page below its apps opens the home's menu; its Settings the settings route.
            val below = semanticsRoots(root).flatMap { allNodes(it) }.filter { "Notes" in semanticsTexts(it) }.minOf { it.boundsInRoot.bottom }
            longPress(root, root.width / 2f, below + 40f)
            clickLabel(latestDialogRoot(), "Settings")
            ShadowDialog.getLatestDialog()?.dismiss()
            waitForTexts(root) { "Backup" in it }
            clickLabel(root, "Custom theme dialog title")
            assertTrue(waitForTexts(root) { "Preview" in it }.toString(), "Custom theme primary color" in screenTexts(root))

            // The palette's first swatch, without the preview: nothing is applied or stored.
            pickFirstSwatch(root)
            assertNull(prefs.getString("selected_theme", null))
            clickLabel(root, "Preview")
            pickFirstSwatch(root)
            assertEquals("custom_FFE94560", prefs.getString("selected_theme", null))
            assertTrue(prefs.getString("custom_themes", "")!!, prefs.getString("custom_themes", "")!!.contains(":::#FFE94560:::"))
            // The route closes back to the settings, and the next start's theme is the picked colour.
            assertTrue(waitForTexts(root) { "Backup" in it }.toString(), "Preview" !in screenTexts(root))
            assertEquals(Color(0xFFE94560), SettingsViewModel(app).currentTheme.primaryColor)
        } finally {
            controller.pause().stop().destroy()
            routing.pause().stop().destroy()
            // The press and the screen's waits ran on a clock of their own: their last wake-ups land before the next test.
            repeat(5) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(50)
            }
        }
    }

    /** Clicks the first control that shows no text: the palette's first swatch. */
    private fun pickFirstSwatch(root: View) {
        val swatch = semanticsRoots(root).flatMap { allNodes(it) }
            .first { it.config.getOrNull(SemanticsActions.OnClick) != null && semanticsTexts(it).isEmpty() }
        swatch.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
}
