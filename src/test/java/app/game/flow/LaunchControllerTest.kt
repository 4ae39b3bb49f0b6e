/*
 * Seeds one snes game whose file is never created. It then runs that game through the tile
 * renderer hook into a LaunchController wired with an activity, library data, a game launcher and
 * options. The controller leaves the game in pendingChoice and asks for a folder. onResult then
 * either keeps a picked tree or, on null, drops the game. settle pumps the main looper so that
 * work posted there runs before the assertions.
 */
package app.game.flow

import android.net.Uri
import android.os.Looper
import androidx.activity.ComponentActivity
import app.launcher.SettingsLoader
import app.library.GameRepository
import app.library2.GameEntity
import app.library2.SystemEntity
import app.library4.GameLibraryRepository
import app.library5.JarnLibraryGame
import app.library5.LibraryThemeListDefaults
import app.prefs.PrefsState
import brian.home.ApplicationComponentImpl2
import brian.home.BrirevanApplication
import java.io.File
import kotlinx.coroutines.runBlocking
import deck.getGameOptions
import launcher.getGameLauncher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment

/**
 * The stage's launch of a library game, with its LaunchController made as the stage activity makes it: a game whose
 * file is gone asks for its folder, and the folder picked joins the ROM folders (a present one starts: StageGameLaunchTest);
 * a cancelled pick drops the waiting game.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class LaunchControllerTest {
    private val app = RuntimeEnvironment.getApplication() as BrirevanApplication
    private val component = app.generatedComponent() as ApplicationComponentImpl2
    /**
     * A unique folder per run; the ROM file inside it is never written, so the game's file is
     * missing.
     */
    private val folder = File(System.getProperty("java.io.tmpdir"), "roms-${System.nanoTime()}/snes")
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()

    @After fun close() {
        activity.pause().stop().destroy()
        // Deletes the whole roms-<nanoTime> folder, including the sdcard directory added in
        // controller.
        folder.parentFile!!.deleteRecursively()
    }

    /** A stage controller over the library, as JarnStageActivity makes it, with [rom] in the library. */
    private fun controller(rom: File): Pair<LaunchController, JarnLibraryGame> {
        // The key has the form sourceId:snes:file name, the form the JarnLibraryGame below is
        // built with.
        val key = runBlocking {
            component.sixthDao.saveSystems(arrayListOf(SystemEntity("snes", "Super Nintendo", listOf("snes"), setOf("sfc"), 4, "snes")))
            val sourceId = GameLibraryRepository(component.fifthDao).getOrCreateGameId(folder.parent!!, "ROMs", "primary")
            component.secondDao.insertGames(listOf(GameEntity(sourceId = sourceId, systemId = "snes", relativePath = rom.name,
                absolutePath = rom.absolutePath, displayName = "Super Mario World", emulatorPackage = "org.example.snes")))
            "$sourceId:snes:${rom.name}"
        }
        // The device's shared storage, where the library's media folders lie.
        ShadowEnvironment.addExternalDir(File(folder.parentFile, "sdcard").path)
        val stage = activity.get()
        val launch = LaunchController()
        // All four fields are set before play is exposed through the tile renderer.
        launch.activity = stage
        launch.data = GameRepository.getLibraryData(stage)
        launch.gameLauncher = stage.getGameLauncher()!!
        launch.options = getGameOptions(stage)
        // Tile clicks go through this shared value, so invoking it in the tests runs launch.play.
        LibraryThemeListDefaults.defaults.tileRenderer.value = launch::play
        return launch to JarnLibraryGame(key, "snes", "Super Mario World")
    }

    /**
     * Idles the main looper every 20 ms until done holds or 10 seconds pass. It does not fail on
     * timeout; the assertions after it do.
     */
    private fun settle(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aGameWhoseFileIsGoneAsksForItsFolderAndKeepsThePickedOne() {
        val rom = File(folder, "Super Mario World.sfc")
        val (launch, game) = controller(rom)

        LibraryThemeListDefaults.defaults.tileRenderer.value!!.invoke(game)
        // pendingChoice is set once play has found the file missing.
        settle { launch.pendingChoice != null }
        assertEquals(GameFileStatus.Missing, runBlocking { launch.fileStatus(game) })
        assertEquals(rom.name, launch.pendingChoice?.relativePath)

        // The tree primary:Roms maps to /storage/emulated/0/Roms, which is added to the ROM
        // folders.
        launch.onResult(Uri.parse("content://com.android.externalstorage.documents/tree/primary%3ARoms"))
        // The settings are read from the component's SettingsLoader, the store the picked folder
        // is kept in.
        val settings = (component.settingsLoaderProvider.get() as SettingsLoader).dispatcher.value as PrefsState
        assertTrue("/storage/emulated/0/Roms" in settings.romsPaths)
        assertEquals(null, launch.pendingChoice)
        // Nothing is started after the pick, and the waiting game is cleared.
        assertEquals(null, shadowOf(activity.get()).nextStartedActivity)
    }

    @Test
    fun aCancelledPickDropsTheWaitingGame() {
        val (launch, game) = controller(File(folder, "Super Mario World.sfc"))
        LibraryThemeListDefaults.defaults.tileRenderer.value!!.invoke(game)
        settle { launch.pendingChoice != null }

        // null is a cancelled pick, so the waiting game is dropped.
        launch.onResult(null)
        assertEquals(null, launch.pendingChoice)
        // A folder picked afterwards is kept for no game.
        launch.onResult(Uri.parse("content://com.android.externalstorage.documents/tree/primary%3ARoms"))
        val settings = (component.settingsLoaderProvider.get() as SettingsLoader).dispatcher.value as PrefsState
        // With no game waiting, the folder is not added to romsPaths.
        assertTrue("/storage/emulated/0/Roms" !in settings.romsPaths)
    }
}
