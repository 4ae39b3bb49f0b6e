package app.ui

import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.lifecycle.ViewModelProvider
import app.coroutines.WallpaperViewModel
import app.jingle.model.HomeTab
import brian.home.BrirevanApplication
import brian.home.MainActivity
import brian.home.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The drawer tab's app options, from the home's page: a long press on an app, then Hide, takes it off the tab. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class AppOptionsTest {
    @Test
    fun hidingAnAppFromItsOptionsTakesItOffTheDrawerTab() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val home = controller.get()
        home.managers.page.pageTypeManager.setPages(listOf(HomeTab.APP_DRAWER_TAB))
        installLauncherApp("Notes")
        installLauncherApp("atlas")
        WallpaperViewModel.loadApps(ViewModelProvider(home)[WallpaperViewModel::class.java], home)
        try {
            val notes = await(home) { actionNode(it, "Notes", SemanticsActions.OnLongClick) }
            notes.config[SemanticsActions.OnLongClick].action!!.invoke()
            // The options show in a dialog's window.
            val hide = await(home, { ShadowDialog.getLatestDialog()?.window?.decorView }) {
                actionNode(it, home.getString(R.string.app_options_hide))
            }
            hide.config[SemanticsActions.OnClick].action!!.invoke()
            // The tab goes on listing the page's other apps, without the hidden one.
            val shown = await(home) { root -> semanticsTexts(root).takeIf { "Notes" !in it && "atlas" in it } }
            assertEquals(listOf("atlas", "Home"), shown.filter { it in setOf("atlas", "Home", "Notes") })
        } finally {
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun <T : Any> await(home: MainActivity, window: () -> View? = { home.window.decorView }, find: (SemanticsNode) -> T?): T {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            window()?.let { semanticsRoots(it) }.orEmpty().firstNotNullOfOrNull(find)?.let { return it }
            Thread.sleep(50)
        }
        error("not shown")
    }
}
