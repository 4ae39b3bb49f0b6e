package app.ui.screens

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import app.bridge.AppHelpers
import app.glyph.GameCommand
import app.glyph.cache
import app.launcher.ButtonState
import app.library2.SystemEntity
import app.ui.semanticsRoots
import app.ui.semanticsTexts
import app.ui.allNodes
import app.ui.clickLabel
import app.ui.latestDialogRoot
import app.ui.longPress
import app.ui.screenTexts
import app.ui.waitForTexts
import brian.home.ApplicationComponentImpl2
import brian.home.BrirevanApplication
import brian.home.HomeRouterActivity
import brian.home.MainActivity
import core.ActivityEntryPoint
import dagger.hilt.android.EntryPointAccessors
import java.io.File
import java.time.Duration
import konfetti.GameKonfetti
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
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
 * The konfetti editor from the program's start: the settings' konfetti entry opens the konfetti_editor route; the
 * trigger and the preset picked there are stored, a letter burst's preview samples its letter, and a ROM then launched
 * from the launcher's ROM search (a game start) bursts as they say.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class KonfettiEditorRouteTest {
    @Test
    fun aPickedTriggerAndPresetAreStoredAndBurstWhenAGameIsLaunched() {
        val app = RuntimeEnvironment.getApplication()
        val component = ComponentName("org.example.notes", "org.example.notes.Main")
        shadowOf(app.packageManager).addOrUpdateActivity(ActivityInfo().apply {
            packageName = component.packageName
            name = component.className
            nonLocalizedLabel = "Notes"
            applicationInfo = ApplicationInfo().apply { packageName = component.packageName }
        })
        shadowOf(app.packageManager).addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        // A ROM in the snes folder, and its emulator installed and chosen for it, as its details store them.
        val folder = File(System.getProperty("java.io.tmpdir"), "roms-${System.nanoTime()}/snes")
        val rom = File(folder, "Super Mario World.sfc").apply { parentFile!!.mkdirs(); writeText("rom") }
        runBlocking {
            ((app as BrirevanApplication).generatedComponent() as ApplicationComponentImpl2).sixthDao
                .saveSystems(arrayListOf(SystemEntity("snes", "Super Nintendo", listOf("snes"), setOf("sfc"), 4, "snes")))
        }
        ButtonState().onDirectorySelected("snes", Uri.fromFile(folder))
        val loader = EntryPointAccessors.fromApplication(app, ActivityEntryPoint::class.java).esdePreferencesManager()
        AppHelpers.putGameEmulatorEntry(loader, "snes/${rom.name}", "org.example.snes")
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "org.example.snes" })
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        val routing = Robolectric.buildActivity(HomeRouterActivity::class.java, home).setup()
        val controller = Robolectric.buildActivity(MainActivity::class.java, shadowOf(routing.get()).nextStartedActivity).setup()
        val activity = controller.get()
        val root = activity.window.decorView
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
            clickLabel(root, "Game start")
            clickLabel(root, "LETTER_BURST")
            assertEquals(GameCommand.GAME_START, store.config.trigger)
            assertEquals("LETTER_BURST", store.config.selectedPreset)
            val stored = app.getSharedPreferences("game_konfetti_prefs", Context.MODE_PRIVATE).getString("game_konfetti_config", "")!!
            // A game start is the default trigger, which the stored settings leave out.
            assertTrue(stored, stored.contains("LETTER_BURST") && !stored.contains("GAME_SELECT"))

            // Its preview samples the letter burst's letter (none set: A) for its 100 particles; Robolectric's legacy graphics
            // (the native ones have no Linux Arm build) draw no glyph pixels, so the sampled points are not checked.
            clickLabel(root, "Konfetti editor preview")
            repeat(40) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(20)
            }
            assertTrue(cache.keys.toString(), cache.containsKey(Pair('A', 100)))

            // ES-DE's screensaver game opens the ROM search; the ROM picked there starts in its emulator and bursts as the
            // letter burst (its letter: none set, and a launch names no file, so A).
            activity.esdeEventListener.folderCallback.invoke("mario.sfc", "Mario", "snes")
            val row = waitForNode(root) { node -> SemanticsActions.OnClick in node.config && node.children.any { "Super Mario World" in semanticsTexts(it) } }
            val burst = runBlocking {
                val next = async(start = CoroutineStart.UNDISPATCHED) { GameKonfetti().bursts(activity.mainViewModel).first() }
                row.config[SemanticsActions.OnClick].action!!.invoke()
                // The launch's signal reaches the activity's view model on the main thread; no frame runs.
                shadowOf(Looper.getMainLooper()).idle()
                withTimeout(10_000) { next.await() }
            }
            assertTrue(generateSequence { shadowOf(activity).nextStartedActivity }.any { it.`package` == "org.example.snes" })
            assertEquals("A", burst.symbolBurst?.symbol)
        } finally {
            controller.pause().stop().destroy()
            routing.pause().stop().destroy()
            folder.parentFile!!.deleteRecursively()
            // The press and the screen's waits ran on a clock of their own: their last wake-ups land before the next test.
            repeat(5) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(50)
            }
        }
    }

    /** The first node under [root] that [found] picks, once the screen shows it (15 s at most). */
    private fun waitForNode(root: View, found: (SemanticsNode) -> Boolean): SemanticsNode {
        var node: SemanticsNode? = null
        waitForTexts(root) { node = semanticsRoots(root).flatMap { allNodes(it) }.firstOrNull(found); node != null }
        return node!!
    }
}
