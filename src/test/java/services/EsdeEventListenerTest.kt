package services

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.prefs.LaunchTrigger
import app.prefs.PrefsState
import brian.home.BrirevanApplication
import brian.home.HomeRouterActivity
import brian.home.MainActivity
import core.ActivityEntryPoint
import dagger.hilt.android.EntryPointAccessors
import gaming.GamingModeViewModel
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * ES-DE's game start and end from the program's start: the launcher activity writes ES-DE's event scripts, ES-DE runs
 * them with the game's path, name and system, and the activity's poll of their log files reaches its listener.
 */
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
        val application = RuntimeEnvironment.getApplication()
        // With storage access the activity writes ES-DE's scripts.
        shadowOf(application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val companion = ComponentName("org.example.companion", "org.example.companion.Main")
        shadowOf(application.packageManager).apply {
            addActivityIfNotPresent(companion)
            addIntentFilterForActivity(companion, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        val routing = Robolectric.buildActivity(HomeRouterActivity::class.java, home).setup()
        val controller = Robolectric.buildActivity(MainActivity::class.java, shadowOf(routing.get()).nextStartedActivity).setup()
        try {
            val loader = EntryPointAccessors.fromApplication(application, ActivityEntryPoint::class.java).esdePreferencesManager()
            loader.dispatcher.value = (loader.dispatcher.value as PrefsState).copy(
                systemAppMap = mapOf("snes" to companion.packageName, "nes" to companion.packageName),
                systemLaunchTriggerMap = mapOf("snes" to LaunchTrigger.GameStart),
            )
            val gaming = ViewModelProvider(controller.get())[GamingModeViewModel::class.java]
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // What the start asked for (the permissions) is no game's app.
            shadowOf(application).clearNextStartedActivities()
            // ES-DE runs an event's script with the game's path, its name, its system and the system's full name.
            fun esde(event: String, system: String) {
                val script = File("/storage/emulated/0/ES-DE/scripts/$event/esdecompanion-$event.sh")
                Thread.sleep(5)
                val run = ProcessBuilder("sh", script.path, "/roms/$system/game.zip", "Game", system, system.uppercase()).start()
                assertEquals(0, run.waitFor())
            }
            fun awaitEvent(done: () -> Boolean) {
                val deadline = System.currentTimeMillis() + 10_000
                while (!done() && System.currentTimeMillis() < deadline) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
                    Thread.sleep(50)
                }
                assertTrue(done())
            }

            esde("game-start", "nes")
            awaitEvent { gaming.pendingRefresh }
            assertNull(shadowOf(application).nextStartedActivity)
            esde("game-end", "nes")
            esde("game-start", "snes")
            var started: Intent? = null
            awaitEvent { started = started ?: shadowOf(application).nextStartedActivity; started != null }
            assertEquals(companion.packageName, started!!.component?.packageName)
        } finally {
            controller.pause().stop().destroy()
            routing.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
