/*
 * Packs several unrelated one-argument callbacks into one class: kind picks the branch in invoke,
 * and captured supplies the object that branch works on, so captured must be set to the matching
 * type before invoke runs. Kinds 3, 5, 11 and 19 read captured, while kind 18 needs only its
 * argument, a SQLite connection. Kind 18 returns every row of the systems table as SystemEntity
 * objects sorted by display name. Kind 3 returns a String key, and kinds 5, 11 and 19 return Unit
 * after a side effect.
 */
package app.library

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.layout.MeasureResult
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.ui.compose2.FocusHolder
import app.rss.RssFeed
import app.rss.RssItem
import app.library2.SystemEntity
import app.coroutines.WallpaperPrefsViewModel
import kotlinx.coroutines.flow.update

/**
 * A single-argument function whose body is selected by [kind]; [captured] holds the value
 * the selected body works on.
 */
class SwitchFunction(@JvmField val kind: Int) : (Any?) -> Any? {
    /**
     * Starts as null; the casts in invoke fail if it is still null or holds a type other than the
     * one the chosen kind expects.
     */
    @JvmField
    var captured: Any? = null

    /**
     * Kinds that read only captured ignore arg. Any other kind throws IllegalArgumentException.
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            3 -> {
                val group = captured as RssFeed
                val item = arg as RssItem
                // For example, feed url "u1" and item "7" give the key "u1_7".
                group.url + "_" + item.id
            }
            5 -> {
                val viewModel = captured as WallpaperPrefsViewModel
                val key = arg as String
                // update reruns its lambda if another writer changed the value in between, so
                // saveNearbyWallpapers can run more than once per call; removing an absent key
                // still saves an equal map.
                viewModel.mutableNearbyWallpapers.update { current ->
                    val updated = (current as Map<*, *>).minus(key)
                    viewModel.saveNearbyWallpapers(updated)
                    updated
                }
                Unit
            }
            11 -> {
                @Suppress("UNCHECKED_CAST")
                val vector = captured as MutableVector<MeasureResult>
                // Places the children of each stored measure result, in vector order.
                vector.forEach { it.placeChildren() }
                Unit
            }
            18 -> {
                val connection = arg as SQLiteConnection
                // COLLATE NOCASE sorts "arcade" before "Zeta", where a plain binary comparison
                // would put "Zeta" first because uppercase letters sort lower.
                val statement = connection.prepare("SELECT * FROM systems ORDER BY displayName COLLATE NOCASE")
                try {
                    // Resolving every column index once, before stepping, throws at once if any
                    // column is missing rather than failing partway through the rows.
                    val idIndex = getColumnIndexOrThrow(statement, "id")
                    val displayNameIndex = getColumnIndexOrThrow(statement, "displayName")
                    val folderAliasesIndex = getColumnIndexOrThrow(statement, "folderAliases")
                    val extensionsIndex = getColumnIndexOrThrow(statement, "extensions")
                    val screenScraperSystemIdIndex = getColumnIndexOrThrow(statement, "screenScraperSystemId")
                    val retroArchSystemIdIndex = getColumnIndexOrThrow(statement, "retroArchSystemId")
                    val list = ArrayList<SystemEntity>()
                    while (statement.step()) {
                        val id = statement.getText(idIndex)
                        val displayName = statement.getText(displayNameIndex)
                        // Multi-valued columns are stored as "|"-separated text.
                        val folderAliasesText = statement.getText(folderAliasesIndex)
                        val folderAliases: List<String> =
                            if (!folderAliasesText.isNullOrEmpty()) folderAliasesText.split("|") else emptyList()
                        val extensionsText = statement.getText(extensionsIndex)
                        val extensions: Set<String> =
                            if (!extensionsText.isNullOrEmpty()) extensionsText.split("|").toSet() else emptySet()
                        val screenScraperSystemId: Int? =
                            if (statement.isNull(screenScraperSystemIdIndex)) null
                            else statement.getLong(screenScraperSystemIdIndex).toInt()
                        val retroArchSystemId: String? =
                            if (statement.isNull(retroArchSystemIdIndex)) null
                            else statement.getText(retroArchSystemIdIndex)
                        list.add(
                            SystemEntity(
                                id,
                                displayName,
                                folderAliases,
                                extensions,
                                screenScraperSystemId,
                                retroArchSystemId
                            )
                        )
                    }
                    list
                } finally {
                    // finally closes the statement even when a column lookup or row read throws.
                    statement.close()
                }
            }
            19 -> {
                val tracker = captured as FocusHolder
                val state = arg as FocusState
                // Copies the current focus flag into the holder's focused value.
                tracker.focused.value = state.isFocused
                Unit
            }
            else -> throw IllegalArgumentException("SwitchFunction has no kind $kind")
        }
    }
}
