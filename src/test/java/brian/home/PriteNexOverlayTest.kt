/*
 * Drives the search overlay end to end. Systems are saved straight into the database through the
 * generated component, empty ROM files are mapped to them as the folder picker maps them, and the
 * activity is built with animations scaled to zero. A game event from ES-DE opens the overlay, and
 * the tests then read and act on its Compose semantics tree. waitForTexts polls that tree's texts
 * until a condition holds, since the scan runs off the main thread; nodes lays out each Compose
 * root and collects its nodes, and all walks a subtree. Each test tears down, idles and deletes
 * its folder.
 */
package brian.home

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.DocumentsContract
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.bridge.AppHelpers
import app.launcher.ButtonState
import app.library.CommonKt
import app.library2.SystemEntity
import app.prefs.PrefsState
import core.ActivityEntryPoint
import dagger.hilt.android.EntryPointAccessors
import java.io.File
import kotlinx.coroutines.runBlocking
import model.RomDirectory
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
import org.robolectric.shadows.ShadowEnvironment

/** The ROM search overlay (app.bridge.PriteNexOverlay) that ES-DE's screensaver game opens over the launcher activity's content. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class PriteNexOverlayTest {
    @Test
    fun theOverlayScansTheMappedRomFolderAndAQueryFindsItsRom() {
        val app = RuntimeEnvironment.getApplication() as BrirevanApplication
        val component = app.generatedComponent() as ApplicationComponentImpl2
        runBlocking {
            // runBlocking waits for the save, so the system is in the database before the activity
            // starts scanning.
            component.sixthDao.saveSystems(arrayListOf(SystemEntity("snes", "Super Nintendo", listOf("snes"), setOf("sfc"), 4, "snes")))
        }
        val folder = File(System.getProperty("java.io.tmpdir"), "roms-${System.nanoTime()}/snes")
        // The files are a top-level ROM, one in a subfolder with its extension in capitals, a text
        // file and a dot-prefixed file; the asserts below check the first three.
        for (name in listOf("Super Mario World.sfc", "hacks/Zelda.SFC", "readme.txt", ".hidden.sfc")) {
            File(folder, name).apply { parentFile!!.mkdirs(); writeText("") }
        }
        // The folder picked for snes, as the activity's folder picker hands it on.
        ButtonState().onDirectorySelected("snes", Uri.fromFile(folder))

        // Animations off, as the device's developer setting turns them off: the scan's endless progress
        // indicator then waits instead of asking for frames without end.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        // Built after the mapping and the animation setting, so its start sees both.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        activity.esdeEventListener.folderCallback.invoke("mario.sfc", "Mario", "snes")
        // The test waits for Zelda, from the subfolder, which shows the scan reached subfolders
        // before anything is asserted.
        var texts = waitForTexts(activity) { "Zelda" in it }
        // A blank query lists every ROM of the folder, its subfolders too, with its system.
        assertTrue(texts.containsAll(listOf("Super Mario World", "Zelda", "snes")))
        // The texts are joined into one string, so readme must be absent from every text, not only
        // missing as a whole entry.
        assertTrue("readme" !in texts.joinToString())

        // The overlay has exactly one editable field, the query; single() fails if there are more
        // or none.
        val field = nodes(activity.window.decorView).single { it.config.getOrNull(SemanticsProperties.EditableText) != null }
        // SetText types the query as a user would, through the field's own change handler.
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("mario"))
        // Waiting for Zelda to drop out shows the filter has been applied.
        texts = waitForTexts(activity) { "Zelda" !in it }
        assertEquals("mario", activity.priteNexStateHolder.searchQuery.value)
        assertTrue("Super Mario World" in texts)
        controller.pause().stop().destroy()
        // Compose's pending snapshot notices run before the looper is reset for the next test.
        shadowOf(Looper.getMainLooper()).idle()
        // Deletes the whole unique roms folder, not only snes.
        folder.parentFile!!.deleteRecursively()
    }

    @Test
    fun aHiddenRomLeavesItsSameNamedRomOfAnotherSystemListed() {
        val app = RuntimeEnvironment.getApplication() as BrirevanApplication
        val component = app.generatedComponent() as ApplicationComponentImpl2
        runBlocking {
            component.sixthDao.saveSystems(arrayListOf(
                SystemEntity("snes", "Super Nintendo", listOf("snes"), setOf("sfc"), 4, "snes"),
                SystemEntity("gb", "Game Boy", listOf("gb"), setOf("gb"), 9, "gb"),
            ))
        }
        val roms = File(System.getProperty("java.io.tmpdir"), "roms-${System.nanoTime()}")
        // Each system gets a Tetris ROM in its own folder, and each folder is mapped to its
        // system, so both systems list a ROM with the same name.
        for ((system, name) in listOf("snes" to "Tetris.sfc", "gb" to "Tetris.gb")) {
            File(roms, "$system/$name").apply { parentFile!!.mkdirs(); writeText("") }
            ButtonState().onDirectorySelected(system, Uri.fromFile(File(roms, system)))
        }
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        activity.esdeEventListener.folderCallback.invoke("tetris.sfc", "Tetris", "snes")
        // Both system names showing means both folders were scanned.
        waitForTexts(activity) { "snes" in it && "gb" in it }
        // The first Tetris found is hidden, as its details' hide does it.
        val first = activity.priteNexStateHolder.results.value.first { it.name == "Tetris" }
        val loader = EntryPointAccessors.fromApplication(app, ActivityEntryPoint::class.java).esdePreferencesManager()
        // The game is hidden by its full path through the preferences manager; the list updates
        // without any further request from the test.
        AppHelpers.addHiddenGame(loader, CommonKt.buildFullPath(first))
        val other = if (first.systemName == "snes") "gb" else "snes"
        // Both ROMs are named Tetris, so only the system name tells them apart: wait until the
        // hidden one's system is gone while the other's still shows.
        val texts = waitForTexts(activity) { first.systemName !in it && other in it }
        assertTrue(texts.toString(), "Tetris" in texts && other in texts)
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        roms.deleteRecursively()
    }

    @Test
    fun changeFolderOfASystemInTheStorageRootOpensThePickerAtTheRoot() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val loader = activity.esdePreferencesManager
        // Sets the ROM path to the storage root through the preferences state the activity reads.
        loader.dispatcher.value = (loader.dispatcher.value as PrefsState).copy(romsPaths = listOf("/storage/emulated/0"))
        activity.launchSafPickerForGame(RomDirectory("snes"))
        val intent = shadowOf(activity).nextStartedActivityForResult.intent
        // The picker's initial URI is the external-storage provider's document for the root of the
        // primary volume, not a folder under it.
        assertEquals("content://com.android.externalstorage.documents/document/primary%3A",
            intent.getParcelableExtra<Uri>(DocumentsContract.EXTRA_INITIAL_URI).toString())
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theCentreKeyOnTheEmptyLibrarysFocusedButtonAsksForTheFocusedSystemsFolder() {
        val app = RuntimeEnvironment.getApplication() as BrirevanApplication
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        activity.priteNexStateHolder.focusedSystem.value = "snes"
        activity.esdeEventListener.folderCallback.invoke("mario.sfc", "Mario", "snes")
        // No ROM folder is mapped: the empty library's button shows and takes the focus.
        waitForTexts(activity) { "Set up library" in it }
        shadowOf(Looper.getMainLooper()).idle()
        // The start's own requests (the permissions') go first.
        while (shadowOf(activity).nextStartedActivityForResult != null) Unit
        // A down and an up of DPAD_CENTER, dispatched to the activity, press the focused button as
        // a controller would.
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER))
        shadowOf(Looper.getMainLooper()).idle()
        // The press asks for a folder tree through the system's document picker. No earlier
        // request can come out first, because the queue was emptied above.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, shadowOf(activity).nextStartedActivityForResult?.intent?.action)
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A ROM's details: Resize image's slider takes a height in dp, and OK stores it. */
    @Test
    fun theDetailsImageHeightSliderStoresAHeightInDp() {
        val app = RuntimeEnvironment.getApplication() as BrirevanApplication
        val component = app.generatedComponent() as ApplicationComponentImpl2
        runBlocking {
            component.sixthDao.saveSystems(arrayListOf(SystemEntity("snes", "Super Nintendo", listOf("snes"), setOf("sfc"), 4, "snes")))
        }
        val folder = File(System.getProperty("java.io.tmpdir"), "roms-${System.nanoTime()}/snes")
        File(folder, "Super Mario World.sfc").apply { parentFile!!.mkdirs(); writeText("") }
        ButtonState().onDirectorySelected("snes", Uri.fromFile(folder))
        // Shared storage, whose all-files access the details ask about.
        ShadowEnvironment.addExternalDir(File(folder.parentFile, "sdcard").apply { mkdirs() }.path)
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        activity.esdeEventListener.folderCallback.invoke("mario.sfc", "Mario", "snes")
        waitForTexts(activity) { "Super Mario World" in it }
        // A long press on the ROM opens its details.
        val rom = nodes(activity.window.decorView).last { node ->
            node.config.getOrNull(SemanticsActions.OnLongClick) != null && all(node).any { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text -> text.text == "Super Mario World" } }
        }
        // Of the nodes that have a long-click action and whose subtree holds the ROM's name,
        // last() took the innermost, because nodes lists them in pre-order. Invoking it runs the
        // same handler a long press would.
        rom.config[SemanticsActions.OnLongClick].action!!.invoke()
        waitForTexts(activity) { "Resize image" in it }
        // The same innermost-match search finds the clickable Resize image entry.
        nodes(activity.window.decorView).last { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null && all(node).any { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text -> text.text == "Resize image" } }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog has its own window, so its nodes are read from its decor view, not the
        // activity's.
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        val slider = nodes(dialog).single { it.config.getOrNull(SemanticsActions.SetProgress) != null }
        // SetProgress moves the slider to 300, the value that is read back as dp after OK.
        slider.config[SemanticsActions.SetProgress].action!!.invoke(300f)
        shadowOf(Looper.getMainLooper()).idle()
        nodes(dialog).last { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null && all(node).any { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text -> text.text == "OK" } }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        val loader = EntryPointAccessors.fromApplication(app, ActivityEntryPoint::class.java).esdePreferencesManager()
        // The stored value is 300, the slider's value unchanged, so the slider already works in
        // dp.
        assertEquals(300, loader.settings.value.priteNexDetailImageHeightDp)
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        folder.parentFile!!.deleteRecursively()
    }

    /**
     * Polls instead of idling once. Each pass idles the main looper, reads every text in the
     * activity's semantics tree, then sleeps 20 ms so background threads can progress. On timeout
     * it returns the last texts read without failing, so the caller's assert shows what was on
     * screen.
     */
    private fun waitForTexts(activity: MainActivity, done: (List<String>) -> Boolean): List<String> {
        // The scan runs on the IO threads and Room's: wait for it, 15 s at most.
        val deadline = System.currentTimeMillis() + 15_000
        var texts = emptyList<String>()
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            texts = nodes(activity.window.decorView).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
            if (done(texts)) break
            Thread.sleep(20)
        }
        return texts
    }

    /**
     * Walks the view tree and returns every node of each Compose root's unmerged semantics tree,
     * so texts inside merged rows are still seen one by one.
     */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        // Laid out as a frame's draw would lay it out (the tests draw no frames), so the lazy list has its rows.
        is RootForTest -> view.measureAndLayoutForTest().let { all(view.semanticsOwner.unmergedRootSemanticsNode) }
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Pre-order: a node comes before its children, which is what lets last() in the tests pick the
     * innermost match.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
}
