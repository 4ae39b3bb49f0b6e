package brian.home

import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import android.provider.OpenableColumns
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.bridge.AppHelpers
import app.launcher.ButtonState
import app.library2.GameEntity
import app.library2.SystemEntity
import app.library4.GameLibraryRepository
import app.tallara.PlaySessionsEntryPoint
import core.ActivityEntryPoint
import dagger.hilt.android.EntryPointAccessors
import java.io.File
import java.time.Duration
import jr.brian.frontend.library.db.LibraryDatabase
import kotlinx.coroutines.CompletableDeferred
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
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.annotation.Config

/**
 * A ROM picked in the ROM search overlay of the launcher activity starts in its emulator (`app.launcher.launchRom`) and
 * opens its play session, which the launcher shown again ends (`app.launcher.GameEndOnReturn`).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class RomLaunchTest {
    @Test
    fun aPickedRomStartsInItsEmulatorByItsCommandAndItsPlaySessionEndsWhenTheLauncherShowsAgain() {
        val app = RuntimeEnvironment.getApplication() as BrirevanApplication
        val component = app.generatedComponent() as ApplicationComponentImpl2
        val folder = File(System.getProperty("java.io.tmpdir"), "roms-${System.nanoTime()}/snes")
        val rom = File(folder, "Super Mario World.sfc").apply { parentFile!!.mkdirs(); writeText("rom") }
        val sessions = EntryPointAccessors.fromApplication(app, PlaySessionsEntryPoint::class.java).playSessionStore()
        runBlocking {
            component.sixthDao.saveSystems(arrayListOf(SystemEntity("snes", "Super Nintendo", listOf("snes"), setOf("sfc"), 4, "snes")))
            // The game in the library, so that its launch opens a play session.
            val db = sessions.database.database as LibraryDatabase
            val sourceId = GameLibraryRepository(db.sourceDao()).getOrCreateGameId(folder.parent, "ROMs", "primary")
            db.gameIdDao().insertGames(listOf(GameEntity(sourceId = sourceId, systemId = "snes", relativePath = "snes/${rom.name}",
                absolutePath = rom.absolutePath, displayName = "Super Mario World")))
        }
        ButtonState().onDirectorySelected("snes", Uri.fromFile(folder))
        // The emulator and its command chosen for the game, as its details store them; the emulator is installed.
        val loader = EntryPointAccessors.fromApplication(app, ActivityEntryPoint::class.java).esdePreferencesManager()
        AppHelpers.putGameEmulatorEntry(loader, "snes/${rom.name}", "org.example.snes")
        AppHelpers.putGameCommandEntry(loader, "snes/${rom.name}", "%EMULATOR_SNES% %ACTION%=android.intent.action.VIEW %DATA%=%ROMSAF% %EXTRA_bootPath%=%ROM% %EXTRA_romUri%=%ROMPROVIDER% %ACTIVITY_CLEAR_TASK%")
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "org.example.snes" })

        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        // The device's shared storage, where the scraper of the picked ROM's details keeps the art it fetches.
        ShadowEnvironment.addExternalDir(File(folder.parentFile, "sdcard").path)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        activity.esdeEventListener.folderCallback.invoke("mario.sfc", "Mario", "snes")
        val row = waitForRow(activity, "Super Mario World")
        row.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()

        val started = generateSequence { shadowOf(activity).nextStartedActivity }.first { it.`package` == "org.example.snes" }
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertTrue(started.data.toString().endsWith(Uri.encode(rom.name)))
        assertEquals(rom.absolutePath, started.getStringExtra("bootPath"))
        // %ROMPROVIDER%: the ROM through the launcher's file provider, which the emulator may read.
        val romUri = Uri.parse(started.getStringExtra("romUri"))
        assertEquals("${app.packageName}.provider", romUri.authority)
        app.contentResolver.query(romUri, null, null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals(rom.name, it.getString(it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)))
            assertEquals(rom.length(), it.getLong(it.getColumnIndexOrThrow(OpenableColumns.SIZE)))
        }
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // The game's play session is open, its ROM standing for the screen the game covers.
        runBlocking {
            val done = CompletableDeferred<Unit>()
            sessions.events.send { done.complete(Unit) }
            withTimeout(10_000) { done.await() }
        }
        assertEquals(rom.absolutePath, sessions.anchorPrefs.loadAnchor()?.coveredScreen)
        // The game covers the launcher; two and a half minutes on, the launcher shows again: the game has ended.
        controller.pause().stop()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(150))
        controller.restart().resume()
        runBlocking {
            val done = CompletableDeferred<Unit>()
            sessions.events.send { done.complete(Unit) }
            withTimeout(10_000) { done.await() }
            val game = (sessions.database.database as LibraryDatabase).gameIdDao().getGameByPath(rom.absolutePath)!!
            assertEquals(1, game.playCount)
            assertEquals(2, game.playTimeMinutes)
        }
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        folder.parentFile!!.deleteRecursively()
    }

    /** The overlay's clickable row of the ROM named [name], once the scan has listed it (15 s at most). */
    private fun waitForRow(activity: MainActivity, name: String): SemanticsNode {
        val deadline = System.currentTimeMillis() + 15_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val row = nodes(activity.window.decorView).firstOrNull { node ->
                SemanticsActions.OnClick in node.config && node.children.any { child ->
                    child.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == name }
                }
            }
            if (row != null || System.currentTimeMillis() > deadline) return row!!
            Thread.sleep(20)
        }
    }

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is RootForTest -> view.measureAndLayoutForTest().let { all(view.semanticsOwner.unmergedRootSemanticsNode) }
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
}
