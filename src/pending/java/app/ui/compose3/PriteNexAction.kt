/*
 * Runs one of several actions for a PriteNexResultsActivity, chosen by kind: launching the
 * directory picker, checking emulator and core overrides, selecting a game, and hiding or unhiding
 * games. activity is lateinit and must be set before invoke. Each hidden-game change first
 * replaces the settings manager's state holder value and then writes the set to prefs as a JSON
 * array under "hidden_games". Kinds 2, 3 and 5 return Boolean; the rest return Unit.
 */
package app.ui.compose3

import android.net.Uri
import androidx.core.content.edit
import jr.brian.home.esde.ui.PriteNexResultsActivity
import org.json.JSONArray
import java.io.File

class PriteNexAction(val kind: Int) : Function1<Any?, Any?> {
    lateinit var activity: PriteNexResultsActivity
    override fun invoke(p1: Any?): Any? {
        val a = activity
        return when (kind) {
            0 -> { a.directoryPicker.launch(p1 as Uri?); Unit }
            1 -> {
                // Unhides every entry in the list at once; when nothing stays hidden the key is
                // removed rather than written as an empty array.
                val list = p1 as List<*>
                val s = a.settingsManager()
                val hidden = list.map { CommonUtils.hiddenGameKey(it as GameEntry) }
                val set = s.stateHolder.value.hiddenGames - hidden.toSet()
                s.stateHolder.value = s.stateHolder.value.copy(hiddenGames = set)
                if (set.isEmpty()) s.prefs.removeKey("hidden_games")
                else s.prefs.edit { putString("hidden_games", JSONArray(set.toList()).toString()) }
                Unit
            }
            // Uses the stored value for the qualified name, or else the entry's packageName; a
            // null from both gives false.
            2 -> (a.settingsManager().getStoredValue(CommonUtils.getQualifiedName(p1 as GameEntry)) ?: (p1 as GameEntry).packageName)?.let { it.startsWith("com.retroarch") } == true
            3 -> a.settingsManager().stateSource.value.gameCoreOverrides[CommonUtils.getQualifiedName(p1 as GameEntry)] != null
            4 -> {
                val e = p1 as GameEntry
                a.selectedSystemName = e.systemName
                // Opens the picker at the ROM's folder on primary storage
                val u = CommonUtils.resolveRomPath(e, a.settingsManager().stateSource.value.romsFolder)?.let {
                    // If the ROM sits directly in "/storage/emulated/0" or has no parent, the
                    // fallback strips to an empty path, opening the storage root; e.g.
                    // "/storage/emulated/0/roms/snes/a.sfc" gives "primary:roms/snes" before
                    // Uri.encode percent-encodes it. If resolveRomPath returns null, the picker is
                    // launched with null.
                    val parent = File(it).parent
                    Uri.parse(
                        "content://com.android.externalstorage.documents/document/" +
                            Uri.encode("primary:" + (parent?.takeIf { it != "/storage/emulated/0" } ?: "/storage/emulated/0/").removePrefix("/storage/emulated/0/"))
                    )
                }
                a.directoryPicker.launch(u)
                Unit
            }
            // True when either an emulator override or a stored value exists for the game's
            // qualified name.
            5 -> { val s = a.settingsManager(); s.stateSource.value.gameEmulatorOverrides[CommonUtils.getQualifiedName(p1 as GameEntry)] != null || a.settingsManager().getStoredValue(CommonUtils.getQualifiedName(p1 as GameEntry)) != null }
            6 -> {
                // A null entry clears the selection and skips the artwork load, which is keyed by
                // file name only.
                val e = p1 as GameEntry?
                a.searchViewModel().state.selectedGame.set(e)
                e?.let { a.managers.feature.artwork.load(File(it.path).name) }
                Unit
            }
            7 -> {
                val e = p1 as GameEntry
                val s = a.settingsManager()
                val q = CommonUtils.hiddenGameKey(e)
                // Adding a key that is already hidden leaves the set unchanged, but it is still
                // written back.
                val set = s.stateHolder.value.hiddenGames + q
                s.stateHolder.value = s.stateHolder.value.copy(hiddenGames = set)
                s.prefs.edit { putString("hidden_games", JSONArray(set.toList()).toString()) }
                Unit
            }
            else -> {
                val e = p1 as GameEntry
                val s = a.settingsManager()
                val q = CommonUtils.hiddenGameKey(e)
                val set = s.stateHolder.value.hiddenGames - q
                s.stateHolder.value = s.stateHolder.value.copy(hiddenGames = set)
                s.prefs.edit { putString("hidden_games", JSONArray(set.toList()).toString()) }
                Unit
            }
        }
    }
}
