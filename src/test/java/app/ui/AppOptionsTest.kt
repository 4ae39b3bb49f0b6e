package app.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import brian.home.BrirevanApplication
import brian.home.HomeRouterActivity
import brian.home.MainActivity
import brian.home.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The drawer's app options, from the program's start: in the home's drawer button's sheet, a long press on an app, then Hide, takes it off its page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class AppOptionsTest {
    @Test
    fun hidingAnAppFromItsOptionsTakesItOffTheDrawer() {
        installLauncherApp("Notes")
        installLauncherApp("atlas")
        val routing = Robolectric.buildActivity(HomeRouterActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup()
        val controller = Robolectric.buildActivity(MainActivity::class.java, shadowOf(routing.get()).nextStartedActivity).setup()
        val home = controller.get()
        try {
            val drawer = home.getString(R.string.home_tab_page_type_app_drawer_tab)
            await(home) { root -> allNodes(root).lastOrNull { button -> button.config.getOrNull(SemanticsActions.OnClick) != null &&
                allNodes(button).any { drawer in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } } }
                .config[SemanticsActions.OnClick].action!!.invoke()
            val latest = { ShadowDialog.getLatestDialog()?.window?.decorView }
            val notes = await(home, latest) { actionNode(it, "Notes", SemanticsActions.OnLongClick) }
            notes.config[SemanticsActions.OnLongClick].action!!.invoke()
            // The options show in a dialog's window over the sheet.
            val hide = await(home, latest) { actionNode(it, home.getString(R.string.app_options_hide)) }
            hide.config[SemanticsActions.OnClick].action!!.invoke()
            // The home's page under the sheet goes on listing its other apps, without the hidden one (the sheet lists all).
            val shown = await(home) { root -> semanticsTexts(root).takeIf { "Notes" !in it && "atlas" in it } }
            assertEquals(setOf("atlas", "Home"), shown.filter { it in setOf("atlas", "Home", "Notes") }.toSet())
        } finally {
            controller.pause().stop().destroy()
            routing.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun <T : Any> await(home: MainActivity, window: () -> View? = { home.window.decorView }, find: (SemanticsNode) -> T?): T {
        repeat(100) {
            // The drawer's sheet asks for each next frame while it shows: frames pass one task at a time.
            frames(50)
            window()?.let { semanticsRoots(it) }.orEmpty().firstNotNullOfOrNull(find)?.let { return it }
            Thread.sleep(50)
        }
        error("not shown")
    }
}
