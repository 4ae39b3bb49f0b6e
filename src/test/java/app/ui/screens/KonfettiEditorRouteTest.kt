package app.ui.screens

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.os.Looper
import app.glyph.GameCommand
import app.glyph.cache
import app.ui.semanticsRoots
import app.ui.semanticsTexts
import app.ui.allNodes
import app.ui.clickLabel
import app.ui.latestDialogRoot
import app.ui.longPress
import app.ui.screenTexts
import app.ui.waitForTexts
import brian.home.BrirevanApplication
import brian.home.HomeRouterActivity
import brian.home.MainActivity
import core.ActivityEntryPoint
import dagger.hilt.android.EntryPointAccessors
import gaming.GamingModeViewModel
import java.time.Duration
import konfetti.GameKonfetti
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The konfetti editor from the program's start: the settings' konfetti entry opens the konfetti_editor route; the
 * trigger and the preset picked there are stored, a letter burst's preview samples its letter, and the next game event of
 * that trigger bursts as they say.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class KonfettiEditorRouteTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun installDefaultHandler() {
            if (Thread.getDefaultUncaughtExceptionHandler() == null) {
                Thread.setDefaultUncaughtExceptionHandler { _, error -> error.printStackTrace() }
            }
        }
    }

    @Test
    fun aPickedTriggerAndPresetAreStoredAndBurstOnThatGameEvent() {
        val app = RuntimeEnvironment.getApplication()
        val component = ComponentName("org.example.notes", "org.example.notes.Main")
        shadowOf(app.packageManager).addOrUpdateActivity(ActivityInfo().apply {
            packageName = component.packageName
            name = component.className
            nonLocalizedLabel = "Notes"
            applicationInfo = ApplicationInfo().apply { packageName = component.packageName }
        })
        shadowOf(app.packageManager).addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        val routing = Robolectric.buildActivity(HomeRouterActivity::class.java, home).setup()
        val controller = Robolectric.buildActivity(MainActivity::class.java, shadowOf(routing.get()).nextStartedActivity).setup()
        val root = controller.get().window.decorView
        val store = EntryPointAccessors.fromApplication(app, ActivityEntryPoint::class.java).gameKonfettiManager()
        try {
            waitForTexts(root) { "Notes" in it }
            // A long press on the page below its apps opens the home's menu; its Settings the settings route.
            val below = semanticsRoots(root).flatMap { allNodes(it) }.filter { "Notes" in semanticsTexts(it) }.minOf { it.boundsInRoot.bottom }
            longPress(root, root.width / 2f, below + 40f)
            clickLabel(latestDialogRoot(), "Settings")
            ShadowDialog.getLatestDialog()?.dismiss()
            waitForTexts(root) { "Backup" in it }
            clickLabel(root, "Konfetti editor title")
            assertTrue(waitForTexts(root) { "Game select" in it }.toString(), "LETTER_BURST" in screenTexts(root))

            // The preview bursts the stored settings over the screen.
            clickLabel(root, "Konfetti editor preview")
            repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
            clickLabel(root, "Game select")
            clickLabel(root, "LETTER_BURST")
            assertEquals(GameCommand.GAME_SELECT, store.config.trigger)
            assertEquals("LETTER_BURST", store.config.selectedPreset)
            val stored = app.getSharedPreferences("game_konfetti_prefs", Context.MODE_PRIVATE).getString("game_konfetti_config", "")!!
            assertTrue(stored, stored.contains("GAME_SELECT") && stored.contains("LETTER_BURST"))

            // Its preview samples the letter burst's letter (none set: A) for its 100 particles; Robolectric's legacy graphics
            // (the native ones have no Linux Arm build) draw no glyph pixels, so the sampled points are not checked.
            clickLabel(root, "Konfetti editor preview")
            repeat(40) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(20)
            }
            assertTrue(cache.keys.toString(), cache.containsKey(Pair('A', 100)))

            // The next selected game bursts as its letter.
            val viewModel = GamingModeViewModel(app)
            val burst = runBlocking {
                val next = async(start = CoroutineStart.UNDISPATCHED) { GameKonfetti().bursts(viewModel).first() }
                viewModel.onGameSelected("/roms/snes/zelda.sfc")
                next.await()
            }
            assertEquals("Z", burst.symbolBurst?.symbol)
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
}
