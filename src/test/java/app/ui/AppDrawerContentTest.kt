package app.ui

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import app.coroutines.WallpaperViewModel
import app.jingle.model.HomeTab
import app.result.AppDrawerUIState
import brian.home.BrirevanApplication
import brian.home.HomeRouterActivity
import brian.home.MainActivity
import brian.home.R
import java.time.Duration
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The app drawer lists the installed apps that the launcher activity's apps view model loads, and a tap on one starts
 * it: the drawer's sheet that the pager's drawer button opens, and the drawer tab as a page of the home.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class AppDrawerContentTest {
    /** Installs two apps beside the launcher and gives the drawer state that the launcher activity's apps view model loads. */
    private fun installedApps(home: MainActivity): StateFlow<AppDrawerUIState> {
        installLauncherApp("Notes")
        installLauncherApp("atlas")
        val viewModel = ViewModelProvider(home)[WallpaperViewModel::class.java]
        WallpaperViewModel.loadApps(viewModel, home)
        @Suppress("UNCHECKED_CAST")
        return viewModel.uiState as StateFlow<AppDrawerUIState>
    }

    /** Waits until the activity shows three texts, and gives them. */
    private fun shownTexts(activity: ComponentActivity): List<String> {
        var labels = emptyList<String>()
        for (i in 0 until 100) {
            // A frame passes, in which Compose recomposes; the texts are read once it has laid out.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            labels = texts(activity.window.decorView)
            if (labels.size >= 3) break
            Thread.sleep(50)
        }
        return labels
    }

    /** Runs the main looper's tasks, a millisecond of its clock each, until [found] answers (15 s of real time at most). */
    private fun <T : Any> frames(found: () -> T?): T {
        val deadline = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < deadline) {
            frames(50)
            found()?.let { return it }
        }
        throw AssertionError("not shown")
    }

    /** Taps the app named [label] and gives the activity that it started. */
    private fun launch(activity: ComponentActivity, label: String): ComponentName? {
        clickable(activity.window.decorView, label)!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(activity).nextStartedActivity.component
    }

    /**
     * From the program's start, the home's drawer button opens the drawer's sheet over the installed apps, by label
     * whatever the case (the launcher itself beside the two apps); a tap on one starts it and closes the sheet.
     */
    @Test
    fun theDrawerListsTheInstalledAppsAndATapStartsOne() {
        val routing = Robolectric.buildActivity(HomeRouterActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup()
        val controller = Robolectric.buildActivity(MainActivity::class.java, shadowOf(routing.get()).nextStartedActivity).setup()
        val home = controller.get()
        installedApps(home)
        try {
            val root = home.window.decorView
            waitForTexts(root) { "Notes" in it }
            val description = home.getString(R.string.home_tab_page_type_app_drawer_tab)
            roots(root).flatMap { allNodes(it) }.last { button ->
                button.config.getOrNull(SemanticsActions.OnClick) != null &&
                    allNodes(button).any { description in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
            }.config[SemanticsActions.OnClick].action!!.invoke()
            // The sheet asks for each next frame while it moves: frames pass one task at a time.
            val sheet = frames { ShadowDialog.getLatestDialog()?.window?.decorView?.takeIf { texts(it).size >= 3 } }
            assertEquals(listOf("atlas", "Home", "Notes"), texts(sheet))
            clickable(sheet, "Notes")!!.config[SemanticsActions.OnClick].action!!.invoke()
            assertEquals(ComponentName("org.example.notes", "org.example.notes.Main"), shadowOf(home).nextStartedActivity.component)
            frames { ShadowDialog.getLatestDialog().takeIf { !it.isShowing } }
        } finally {
            controller.pause().stop().destroy()
            routing.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** The home's one page is the app drawer tab: the launcher activity's pager shows it with the installed apps. */
    @Test
    fun theDrawerTabListsThePagesAppsAndATapStartsOne() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val home = controller.get()
        home.managers.page.pageTypeManager.setPages(listOf(HomeTab.APP_DRAWER_TAB))
        installedApps(home)
        try {
            assertEquals(listOf("atlas", "Home", "Notes"), shownTexts(home))
            assertEquals(ComponentName("org.example.atlas", "org.example.atlas.Main"), launch(home, "atlas"))
        } finally {
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun roots(view: View): List<SemanticsNode> = when (view) {
        is RootForTest -> view.measureAndLayoutForTest().let { listOf(view.semanticsOwner.unmergedRootSemanticsNode) }
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(view: View): List<String> = roots(view).flatMap { texts(it) }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    private fun clickable(view: View, label: String): SemanticsNode? = roots(view).firstNotNullOfOrNull { clickable(it, label) }

    private fun clickable(node: SemanticsNode, label: String): SemanticsNode? =
        node.children.firstNotNullOfOrNull { clickable(it, label) }
            ?: node.takeIf { it.config.getOrNull(SemanticsActions.OnClick) != null && label in texts(it) }
}
