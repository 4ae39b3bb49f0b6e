package app.ui

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import app.content.LauncherContent
import app.coroutines.ToggleViewModel
import app.coroutines.WallpaperViewModel
import app.result.AppDrawerUIState
import brian.home.BrirevanApplication
import brian.home.MainActivity
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The home page's apps tab, as the compiled page calls it (AppsTabContent.AppsTab, with no view
 * model, so the tab takes its own), shows the installed launcher apps that the apps view model
 * loads, inside the launcher's content.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class AppsTabTest {
    companion object {
        /** Android's runtime installs a default uncaught-exception handler before the Application, which wraps it. */
        @JvmStatic
        @BeforeClass
        fun installDefaultHandler() {
            if (Thread.getDefaultUncaughtExceptionHandler() == null) {
                Thread.setDefaultUncaughtExceptionHandler { _, error -> error.printStackTrace() }
            }
        }
    }

    @Test
    fun theAppsTabShowsTheInstalledLauncherApps() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val component = ComponentName("org.example.notes", "org.example.notes.Main")
        shadowOf(activity.packageManager).addOrUpdateActivity(ActivityInfo().apply {
            packageName = component.packageName
            name = component.className
            nonLocalizedLabel = "Notes"
            applicationInfo = ApplicationInfo().apply { packageName = component.packageName }
        })
        shadowOf(activity.packageManager).addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        val apps = ViewModelProvider(activity)[WallpaperViewModel::class.java]
        val toggles = ViewModelProvider(activity)[ToggleViewModel::class.java]
        WallpaperViewModel.loadApps(apps, activity)

        activity.setContent {
            val state = apps.uiState.collectAsState().value as AppDrawerUIState
            LauncherContent(activity.managers) {
                AppsTab(
                    state.allApps, state.allAppsUnfiltered, state.isLoading, 0, 1, 4, emptyList(), toggles, null, 0L,
                    rememberPagerState { 1 }, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, { _, _ -> },
                )
            }
        }
        var texts = emptyList<String>()
        val deadline = System.currentTimeMillis() + 15_000
        val root = activity.window.decorView
        while (!texts.contains("Notes") && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
            // Compose lays out when the view draws, as the program's start draws its screen.
            root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
            texts = texts(root)
        }
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts.toString(), texts.containsAll(listOf("Home", "Notes")))
    }

    private fun texts(view: View): List<String> = when (view) {
        is RootForTest -> semanticsTexts(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun semanticsTexts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.children.flatMap { semanticsTexts(it) }
}
