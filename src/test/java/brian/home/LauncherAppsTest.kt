package brian.home

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.coroutines.WallpaperViewModel
import app.result.AppDrawerUIState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The launcher activity's apps view model lists the apps installed with a launcher activity, once each. It composes the
 * activity, so it stands beside the other tests that do (a composition started before a test that leaves a snapshot
 * write queued stalls every later one).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class LauncherAppsTest {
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
    fun theViewModelGivesTheInstalledApps() {
        val packages = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        for (name in listOf("Main", "Second")) {
            val component = ComponentName("org.example.notes", "org.example.notes.$name")
            packages.addOrUpdateActivity(ActivityInfo().apply {
                packageName = component.packageName
                this.name = component.className
                nonLocalizedLabel = "Notes"
                applicationInfo = ApplicationInfo().apply { packageName = component.packageName }
            })
            packages.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val viewModel = ViewModelProvider(activity)[WallpaperViewModel::class.java]

        var state = viewModel.uiState.value as AppDrawerUIState
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            state = viewModel.uiState.value as AppDrawerUIState
            if (state.allApps.isNotEmpty()) break
            Thread.sleep(50)
        }
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        // The launcher lists itself beside the installed app, which has two launcher activities and shows once, as its first.
        assertEquals(listOf("Home", "Notes"), state.allApps.map { it.label })
        assertEquals("org.example.notes.Main", state.allApps[1].activityName)
        assertFalse(state.isLoading)
    }
}
