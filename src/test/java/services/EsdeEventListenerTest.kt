package services

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.launcher.TripleCallbackTask
import app.prefs.LaunchTrigger
import app.prefs.PrefsState
import brian.home.BrirevanApplication
import brian.home.MainActivity
import gaming.GamingModeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** ES-DE's game start and end, as the running launcher activity takes them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class EsdeEventListenerTest {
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
    fun aGameStartStartsTheSystemsLinkedAppOnlyForItsTrigger() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val activity = controller.get()
        val companion = ComponentName("org.example.companion", "org.example.companion.Main")
        shadowOf(activity.packageManager).apply {
            addActivityIfNotPresent(companion)
            addIntentFilterForActivity(companion, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        val loader = activity.esdePreferencesManager
        loader.dispatcher.value = (loader.dispatcher.value as PrefsState).copy(
            systemAppMap = mapOf("snes" to companion.packageName, "nes" to companion.packageName),
            systemLaunchTriggerMap = mapOf("snes" to LaunchTrigger.GameStart),
        )
        val events = activity.managers.feature.esdeEventManager
        val gaming = ViewModelProvider(activity)[GamingModeViewModel::class.java]
        val application = shadowOf(activity.application)
        application.clearNextStartedActivities()

        fun esde(kind: Int, system: String) = events.runOnMainThread(TripleCallbackTask(kind).apply {
            owner = events
            arg1 = "/roms/$system/game.zip"
            arg3 = system
        })
        esde(1, "nes")
        assertNull(application.nextStartedActivity)
        esde(2, "nes")
        esde(1, "snes")
        assertEquals(companion.packageName, application.nextStartedActivity.component?.packageName)
        assertTrue(gaming.pendingRefresh)
        esde(2, "snes")
        controller.pause().stop().destroy()
        // Compose's UI dispatcher serves the whole process: work it left queued would stall the next test's composition.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks()
    }
}
