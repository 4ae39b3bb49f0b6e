/*
 * Receives folder-picker results and handles them according to the kind fixed at construction.
 * Kind 0 passes the raw result to whatever function a State currently holds. All other kinds run
 * one shared flow against a host activity. A null Uri cancels that activity's pending launch with
 * a toast. A granted Uri is persisted under a folder name, and the stashed game is launched with
 * its resolved emulator.
 */
package app.belneria

import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.State
import app.bridge.AppHelpers
import app.library.CommonKt
import app.library.persistFolderAccess
import androidx.activity.result.ActivityResultCallback
import brian.home.MainActivity
import jr.brian.home.esde.ui.FrontEndActivity
import jr.brian.home.esde.ui.PriteNexResultsActivity

// kind 0 forwards the result to the callback held in a State; the other kinds handle a
// folder-tree grant for the ROM launch pending in the matching host activity.
class FolderPickerCallback(val kind: Int) : ActivityResultCallback<Any?> {
    /**
     * Must be set before onActivityResult() runs, to a State for kind 0, MainActivity for 1, FrontEndActivity for
     * 2 and PriteNexResultsActivity otherwise, or the cast below throws.
     */
    var target: Any? = null

    override fun onActivityResult(o: Any?) {
        when (kind) {
            // The State's value is read when the result arrives, so the function current at that
            // moment receives it.
            0 -> {
                (target as State<Function1<Any?, Unit>>).value.invoke(o)
            }
            1 -> {
                val activity = target as MainActivity
                // The result is cast to Uri?, so a result of any other type throws here.
                val uri = o as Uri?
                if (uri == null) {
                    Toast.makeText(activity, "Folder access denied", Toast.LENGTH_SHORT).show()
                    // Clearing both fields drops the pending launch, so a later grant cannot start
                    // this game.
                    activity.romLauncher.includeStack = null
                    activity.pendingRomPath = null
                } else {
                    // The folder key prefers the pending ROM path and falls back to the stashed
                    // game's system name. It is null when neither exists.
                    val folderName = if (activity.pendingRomPath != null) activity.pendingRomPath else activity.romLauncher.includeStack?.first?.systemName
                    persistFolderAccess(activity, activity.esdePreferencesManager, folderName, uri, includeSubfolder = true)
                    // includeStack is destructured as a game-info and context pair. When
                    // includeStack is null, access is still persisted but nothing launches.
                    activity.romLauncher.includeStack?.let { (romGameInfo, ctx) ->
                        val fullPath = CommonKt.getFullPath(romGameInfo)
                        val emuValue = AppHelpers.getGameEmulatorValue(activity.esdePreferencesManager, fullPath)
                        // A per-game preference stored under the full path wins, then the game's
                        // emulator package, then its path. For example, with no preference and a
                        // package set, that package is resolved.
                        val emuPackage = emuValue ?: romGameInfo.emulatorPackage ?: romGameInfo.path
                        activity.romLauncher.launchRom(romGameInfo, ctx, activity.managers.core.emulators.resolve(emuPackage))
                    }
                    // This is reset after the launch call returns, so each granted result clears
                    // the pending state whether or not a launch happened.
                    activity.romLauncher.includeStack = null
                    activity.pendingRomPath = null
                }
            }
            2 -> {
                // This is the same flow as kind 1, using FrontEndActivity's fields.
                val activity = target as FrontEndActivity
                val uri = o as Uri?
                if (uri == null) {
                    Toast.makeText(activity, "Folder access denied", Toast.LENGTH_SHORT).show()
                    activity.romLauncher.includeStack = null
                    activity.pendingRomPath = null
                } else {
                    val folderName = if (activity.pendingRomPath != null) activity.pendingRomPath else activity.romLauncher.includeStack?.first?.systemName
                    persistFolderAccess(activity, activity.esdePreferencesManager, folderName, uri, includeSubfolder = true)
                    activity.romLauncher.includeStack?.let { (romGameInfo, ctx) ->
                        val fullPath = CommonKt.getFullPath(romGameInfo)
                        val emuValue = AppHelpers.getGameEmulatorValue(activity.esdePreferencesManager, fullPath)
                        val emuPackage = emuValue ?: romGameInfo.emulatorPackage ?: romGameInfo.path
                        activity.romLauncher.launchRom(romGameInfo, ctx, activity.managers.core.emulators.resolve(emuPackage))
                    }
                    activity.romLauncher.includeStack = null
                    activity.pendingRomPath = null
                }
            }
            else -> {
                // Every other kind is handled as PriteNexResultsActivity.
                val activity = target as PriteNexResultsActivity
                // This is the same denial, persist and launch flow as kinds 1 and 2.
                val uri = o as Uri?
                if (uri == null) {
                    Toast.makeText(activity, "Folder access denied", Toast.LENGTH_SHORT).show()
                    activity.romLauncher.includeStack = null
                    activity.pendingRomPath = null
                } else {
                    val folderName = if (activity.pendingRomPath != null) activity.pendingRomPath else activity.romLauncher.includeStack?.first?.systemName
                    persistFolderAccess(activity, activity.esdePreferencesManager, folderName, uri, includeSubfolder = true)
                    activity.romLauncher.includeStack?.let { (romGameInfo, ctx) ->
                        val fullPath = CommonKt.getFullPath(romGameInfo)
                        val emuValue = AppHelpers.getGameEmulatorValue(activity.esdePreferencesManager, fullPath)
                        val emuPackage = emuValue ?: romGameInfo.emulatorPackage ?: romGameInfo.path
                        activity.romLauncher.launchRom(romGameInfo, ctx, activity.managers.core.emulators.resolve(emuPackage))
                    }
                    activity.romLauncher.includeStack = null
                    activity.pendingRomPath = null
                }
            }
        }
    }
}
