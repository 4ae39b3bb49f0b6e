/*
 * Checks that ES-DE game events delivered through an EsdeEventDispatcher to a listening
 * MusicCallbacks start a system's linked app only when that system's launch trigger is game start.
 * Preferences are set by replacing the preferences manager's state. The listener's coroutine
 * starts before any event is sent. Events are then fed in start/end pairs, first for a system
 * without a trigger and then for one with it.
 */
package services

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import app.launcher.EsdeEventDispatcher
import app.launcher.MusicCallbacks
import app.launcher.TripleCallbackTask
import app.prefs.LaunchTrigger
import app.prefs.PrefsState
import brian.home.BrirevanApplication
import core.ActivityEntryPoint
import dagger.hilt.android.EntryPointAccessors
import gaming.GamingModeViewModel
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** ES-DE's game start and end, as the launcher activity's listener takes them from the event dispatcher. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class EsdeEventListenerTest {
    @Test
    fun aGameStartStartsTheSystemsLinkedAppOnlyForItsTrigger() = runBlocking {
        val application = RuntimeEnvironment.getApplication()
        val companion = ComponentName("org.example.companion", "org.example.companion.Main")
        // The companion gets an activity with a MAIN/LAUNCHER filter, so its package has something
        // to launch.
        shadowOf(application.packageManager).apply {
            addActivityIfNotPresent(companion)
            addIntentFilterForActivity(companion, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        val loader = EntryPointAccessors.fromApplication(application, ActivityEntryPoint::class.java).esdePreferencesManager()
        // Both systems link the same package, but only snes has a trigger, so only snes is
        // expected to open it.
        loader.dispatcher.value = (loader.dispatcher.value as PrefsState).copy(
            systemAppMap = mapOf("snes" to companion.packageName, "nes" to companion.packageName),
            systemLaunchTriggerMap = mapOf("snes" to LaunchTrigger.GameStart),
        )
        val gaming = GamingModeViewModel(application)
        // The component's slots and dispatcher, as the main activity listens on them.
        val callbacks = MusicCallbacks()
        val events = EsdeEventDispatcher().apply { watcher = callbacks }
        // UNDISPATCHED starts listening at once, before the events below are sent.
        val listening = launch(start = CoroutineStart.UNDISPATCHED) {
            callbacks.listen(gaming, {}, loader, gaming.musicManager, {})
        }
        // Builds a task of the given kind for /roms/<system>/game.zip, owned by the dispatcher,
        // and runs it through the dispatcher's main-thread path.
        fun esde(kind: Int, system: String) = events.runOnMainThread(TripleCallbackTask(kind).apply {
            owner = events
            arg1 = "/roms/$system/game.zip"
            arg3 = system
        })

        esde(1, "nes")
        // nes has no trigger, so nothing is started, yet the view model is still marked for a
        // refresh.
        assertNull(shadowOf(application).nextStartedActivity)
        assertTrue(gaming.pendingRefresh)
        // The nes session is closed before the snes one starts, keeping each pair of events in
        // order.
        esde(2, "nes")
        esde(1, "snes")
        assertEquals(companion.packageName, shadowOf(application).nextStartedActivity.component?.packageName)
        esde(2, "snes")
        // Cancelled so runBlocking can return; otherwise the listener would keep it waiting.
        listening.cancel()
    }
}
