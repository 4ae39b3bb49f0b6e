package app.game.flow

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import app.emulator.RomFolderScanner
import app.esde2.AppUtils
import app.launcher.SettingsLoader
import app.launcher.launchRom
import app.library.CommonKt
import app.library.GameRepository
import app.library.LibraryGame
import app.library5.JarnLibraryGame
import app.prefs.GameInfo
import app.prefs.PrefsState
import app.shell.ScreenActivity
import brian.home.ApplicationComponentImpl2
import brian.home.BrirevanApplication
import deck.NowPlayingGame
import deck.NowPlayingSession
import deck.NowPlayingStore
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import launcher.LauncherHolder

/**
 * The stage's launch of a library game: a tile's game is looked up in the library and started by the game launcher
 * (its emulator's intent and its play session), and is then the game now playing (deck.NowPlayingStore); a game
 * whose file is not found asks for the folder that holds it, which is then granted to the game's system.
 */
class LaunchController {
    lateinit var activity: ComponentActivity
    lateinit var data: GameRepository
    lateinit var gameLauncher: LauncherHolder

    /** The emulator options (deck.getGameOptions): a game in a folder read through the storage provider is found there. */
    var options: RomFolderScanner? = null

    /** The stage's companion sheet: a started game that has companion apps opens its companion launch there. */
    var controller: JarnStageController? = null

    /** The folder picker; its answer comes back to [onResult]. */
    var resultLauncher: ActivityResultLauncher<Uri?>? = null

    /** Whether a launch is under way; taps meanwhile are ignored. */
    var pending = false

    /** The game waiting for its folder to be picked. */
    var pendingChoice: LibraryGame? = null

    /** The activity the stage launches from. */
    val stageActivity: ComponentActivity get() = activity

    /** Where picked folders are kept. */
    val coreStore: FolderGrantStore get() = FolderGrantStore(settings(activity))

    /** Launches [game] (a tile's pick); one launch at a time. */
    fun play(game: JarnLibraryGame) {
        if (pending) return
        pending = true
        activity.lifecycleScope.launch {
            try {
                val found = data.fetchGame(game.id) ?: return@launch
                val info = found.resolved()
                if (withContext(Dispatchers.IO) { status(info) } == GameFileStatus.Missing) {
                    pendingChoice = found
                    resultLauncher?.launch(null)
                } else {
                    val launchedAt = SystemClock.uptimeMillis()
                    val wallAt = System.currentTimeMillis()
                    // A started game is now playing, expected on the screen it was started from until it covers that.
                    gameLauncher.launchRom(info, activity)?.let { path ->
                        val host = (activity as? ScreenActivity)?.screenKind
                        NowPlayingStore.update(NowPlayingSession(NowPlayingGame(found.systemId, path, found.title, game.artPath),
                            launchedAt, wallAt, null, host, false, emptyList()))
                    }
                    val companions = (settings(activity).dispatcher.value as PrefsState).gameCompanionMap[found.path]
                    if (!companions.isNullOrEmpty()) controller?.showCompanionLaunch(companions)
                }
            } finally {
                pending = false
            }
        }
    }

    /** Whether [game]'s file is where the library found it, or under the ROM folders. */
    suspend fun fileStatus(game: JarnLibraryGame): GameFileStatus {
        val found = data.fetchGame(game.id) ?: return GameFileStatus.Missing
        val info = found.resolved()
        return withContext(Dispatchers.IO) { status(info) }
    }

    /** A folder picked for the waiting game is granted to its system; a cancelled pick drops the game (PickerCallback 0). */
    fun onResult(uri: Uri?) = PickerCallback(0).also { it.target = this }.onActivityResult(uri)

    private fun status(info: GameInfo): GameFileStatus {
        val path = CommonKt.resolveFilePath(info, (settings(activity).dispatcher.value as PrefsState).romsPaths)
        return if (path != null && File(path).exists()) GameFileStatus.Present else GameFileStatus.Missing
    }

    /** The game as the launcher takes it, with its file's path (in its source's tree when the library has none). */
    private suspend fun LibraryGame.resolved(): GameInfo {
        val ref = GameRef(systemId, relativePath, title, absolutePath, emulatorPackage, launchCommand, null)
        val path = absolutePath ?: options?.let { runCatching { it.resolveSafSource(ref, key) }.getOrNull()?.absolutePath }
        return toGameInfo(path)
    }

    private fun LibraryGame.toGameInfo(path: String?) = GameInfo(
        path = relativePath, name = title, systemName = systemId, romAbsolutePath = path,
        emulatorPackage = emulatorPackage, launchCommand = launchCommand, isFavorite = isFavorite,
    )

    private fun settings(context: Context) =
        ((context.applicationContext as BrirevanApplication).generatedComponent() as ApplicationComponentImpl2)
            .settingsLoaderProvider.get() as SettingsLoader
}

/** The folders picked for games: a folder is read with a lasting grant, kept as its system's tree and searched for ROMs. */
class FolderGrantStore(private val loader: SettingsLoader) {
    /** False when the folder can't be kept (no lasting grant, or no path on the device's storage). */
    fun grantFolder(context: Context, game: LibraryGame, uri: String): Boolean {
        val path = AppUtils.uriToFilePath(uri) ?: return false
        val taken = runCatching {
            if (uri.startsWith("content://")) {
                context.contentResolver.takePersistableUriPermission(Uri.parse(uri), Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
        }.isSuccess
        if (!taken) return false
        AppUtils.putSafTreeUri(loader, game.systemId, uri)
        AppUtils.addRomPath(loader, path)
        return true
    }
}
