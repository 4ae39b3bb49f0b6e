package app.esde2

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.bridge.AppHelpers
import app.ui.clickLabel
import app.ui.screenTexts
import app.ui.waitForTexts
import brian.home.BrirevanApplication
import brian.home.HomeRouterActivity
import jr.brian.calvivio.shell.JarnStageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDisplayManager
import org.robolectric.shadows.ShadowEnvironment

/**
 * From the start with a second display, the stage's Library route asks for a folder: its Add folder opens the picker,
 * and the folder picked is linked to the library with a lasting grant, listed by the library setup and scanned (an
 * empty folder: the prompt says it holds no games).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class StageFolderLinkTest {
    @get:Rule
    val data = TemporaryFolder()

    @Test
    fun aFolderPickedOnTheStageIsLinkedAndScanned() {
        ShadowEnvironment.addExternalDir(data.newFolder("sdcard").path)
        ShadowDisplayManager.addDisplay("")
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        val router = Robolectric.buildActivity(HomeRouterActivity::class.java, home).setup()
        val toStage = shadowOf(router.get()).nextStartedActivityForResult
        val stage = Robolectric.buildActivity(JarnStageActivity::class.java, toStage.intent, toStage.options).setup()
        val root = stage.get().window.decorView
        try {
            shadowOf(stage.get()).nextStartedActivityForResult // the deck
            // The Library route, with no folder linked yet, prompts for one.
            assertTrue(waitForTexts(root) { "Add folder" in it }.toString(), "Setup no sources title" in screenTexts(root))
            clickLabel(root, "Add folder")
            val picker = shadowOf(stage.get()).nextStartedActivityForResult.intent
            assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.action)

            val folder = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AROMs%2Fsnes")
            shadowOf(stage.get()).receiveResult(picker, Activity.RESULT_OK, Intent().setData(folder))
            // Linked and scanned: the folder holds no games, so the prompt says so.
            assertTrue(waitForTexts(root) { "Setup no games title" in it }.toString(), "Setup no sources title" !in screenTexts(root))
            val setup = AppHelpers.getLibrarySetup(stage.get())!!
            assertEquals(listOf(folder.toString()), stage.get().contentResolver.persistedUriPermissions.map { it.uri.toString() })
            assertEquals(listOf(GameFolder("/storage/emulated/0/ROMs/snes", folder.toString(), FolderStatus.Connected, 0)), setup.games.value)
            assertEquals(NoGamesFound, setup.systems.value)
        } finally {
            stage.pause().stop().destroy()
            router.pause().stop().destroy()
        }
    }
}
