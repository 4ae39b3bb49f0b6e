package app.launcher

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.SystemClock
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.bridge.AppHelpers
import app.library.CommonKt
import app.prefs.GameInfo
import app.prefs.PrefsState
import app.tallara.PlaySessionsEntryPoint
import app.tallara.SaveSessionAction
import app.tallara.checkAnchorTask
import app.tallara.saveSessionTask
import brian.home.MainActivity
import core.ActivityEntryPoint
import dagger.hilt.android.EntryPointAccessors
import java.io.File

/**
 * Launches [game] as the ES-DE launcher that the main activity is handed (its `romLauncher`, this class as the
 * injector gives it): the emulator is the game's own choice, else the game's package, else its system's; the
 * command is the game's own, else the game's, read in ES-DE's syntax (`app.emulator.LaunchResolver`'s
 * placeholders), with the game's chosen RetroArch core in its `%EXTRA_LIBRETRO%`; with no command the
 * emulator is asked to view the ROM's document. A started game opens its play session as ES-DE's game start
 * does, and the launcher activity's ES-DE integration hears of it ([integration.EsdeIntegration.onGameLaunched]: the
 * game konfetti of a game start, the music brought in line on return). Each failure is told in a toast, in the words
 * of app.theme.ThemeResolver's ROM launch (not yet compiled). Gives the ROM's path that the started game was given, or null when none started.
 */
fun MessageSender.launchRom(game: GameInfo, context: Context): String? {
    val loader = EntryPointAccessors.fromApplication(context.applicationContext, ActivityEntryPoint::class.java).esdePreferencesManager()
    val key = CommonKt.getFullPath(game)
    val emulator = AppHelpers.getGameEmulatorValue(loader, key) ?: game.emulatorPackage
        ?: AppHelpers.getSystemEmulatorValue(loader, game.systemName)
    val message = when {
        emulator == null -> "No emulator set for this game — pick one from its details"
        !isInstalled(context, emulator) -> "App not installed: $emulator"
        else -> null
    }
    val path = CommonKt.resolveFilePath(game, (loader.dispatcher.value as PrefsState).romsPaths)
    if (message != null || path == null || !File(path).exists()) {
        Toast.makeText(context, message ?: "ROM path not found", Toast.LENGTH_SHORT).show()
        return null
    }
    val command = AppHelpers.getGameCommandValue(loader, key) ?: game.launchCommand
    val intent = runCatching { esdeIntent(context, command, emulator!!, File(path), AppHelpers.getGameCoreValue(loader, key)) }.getOrNull()
    if (intent == null) {
        Toast.makeText(context, "Failed to build launch intent", Toast.LENGTH_SHORT).show()
        return null
    }
    try {
        context.startActivity(intent)
    } catch (e: RuntimeException) {
        Toast.makeText(context, "Failed to launch: ${e.message}", Toast.LENGTH_LONG).show()
        return null
    }
    val sessions = EntryPointAccessors.fromApplication(context.applicationContext, PlaySessionsEntryPoint::class.java).playSessionStore()
    val startedUptimeMs = SystemClock.uptimeMillis()
    sessions.events.trySend(sessions.saveSessionTask(startedUptimeMs, game.systemName, path))
    @Suppress("UNCHECKED_CAST")
    sessions.events.trySend(SaveSessionAction(sessions, path, startedUptimeMs, null) as suspend () -> Unit)
    (context as? MainActivity)?.esdeIntegration?.onGameLaunched?.invoke()
    return path
}

/**
 * Watches the screen that [launchRom] started the game at [path] from: that screen shown again after the game covered
 * it is the game's end, which settles the game's play session against its file (as ES-DE's game end does), once.
 */
class GameEndOnReturn(private val context: Context, private val path: String) : DefaultLifecycleObserver {
    private var covered = false

    override fun onStop(owner: LifecycleOwner) {
        covered = true
    }

    override fun onStart(owner: LifecycleOwner) {
        if (!covered) return
        owner.lifecycle.removeObserver(this)
        val sessions = EntryPointAccessors.fromApplication(context.applicationContext, PlaySessionsEntryPoint::class.java).playSessionStore()
        sessions.events.trySend(sessions.checkAnchorTask(path, SystemClock.uptimeMillis()))
    }
}

private fun isInstalled(context: Context, packageName: String): Boolean =
    try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

/** An ES-DE token: `%NAME%`, or `%NAME%=value`. */
private val esdeToken = Regex("%([A-Za-z0-9_]+)%(?:=(\\S*))?")

/**
 * The intent that starts [rom] in [emulator] by [command] in ES-DE's syntax: `%ACTION%`, `%DATA%`,
 * `%CATEGORY%`, `%MIMETYPE%`, `%EXTRA_x%`, `%EXTRABOOL_x%`, `%EXTRAARRAY_x%` (comma-separated) and the
 * `%ACTIVITY_CLEAR_TASK%`/`%ACTIVITY_CLEAR_TOP%`/`%ACTIVITY_NO_HISTORY%` flags; in values `%ROM%` is the
 * ROM's path, `%ROMSAF%` its document URI and `%ROMPROVIDER%` its URI from this app's file provider.
 * `%EMULATOR_x%` names the emulator, which the settings have chosen. A [core] replaces the `LIBRETRO` extra.
 */
private fun esdeIntent(context: Context, command: String?, emulator: String, rom: File, core: String?): Intent {
    // The document of the ROM on primary storage, in the form the search's folder picker builds.
    val saf = "content://com.android.externalstorage.documents/document/" +
        Uri.encode("primary:" + rom.absolutePath.removePrefix("/storage/emulated/0/"))
    // The file provider is asked only for a value that names it: it refuses a file outside its roots.
    fun value(raw: String) = raw.replace("%ROMSAF%", saf).replace("%ROM%", rom.absolutePath).let {
        if ("%ROMPROVIDER%" !in it) it
        else it.replace("%ROMPROVIDER%", FileProvider.getUriForFile(context, context.packageName + ".provider", rom).toString())
    }
    val intent = Intent(Intent.ACTION_VIEW).setPackage(emulator)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
    if (command == null) return intent.setData(Uri.parse(saf))
    for (token in esdeToken.findAll(command)) {
        val name = token.groupValues[1]
        val raw = token.groupValues[2]
        when {
            name == "ACTION" -> intent.action = value(raw)
            name == "DATA" -> intent.setDataAndType(Uri.parse(value(raw)), intent.type)
            name == "CATEGORY" -> intent.addCategory(value(raw))
            name == "MIMETYPE" -> intent.setDataAndType(intent.data, value(raw))
            name == "EXTRA_LIBRETRO" && core != null -> intent.putExtra("LIBRETRO", core)
            name.startsWith("EXTRABOOL_") -> intent.putExtra(name.removePrefix("EXTRABOOL_"), value(raw).toBoolean())
            name.startsWith("EXTRAARRAY_") -> intent.putExtra(name.removePrefix("EXTRAARRAY_"), value(raw).split(",").toTypedArray())
            name.startsWith("EXTRA_") -> intent.putExtra(name.removePrefix("EXTRA_"), value(raw))
            name == "ACTIVITY_CLEAR_TASK" -> intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            name == "ACTIVITY_CLEAR_TOP" -> intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            name == "ACTIVITY_NO_HISTORY" -> intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        }
    }
    return intent
}

