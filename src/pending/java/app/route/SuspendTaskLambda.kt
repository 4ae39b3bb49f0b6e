/*
 * Runs one background task chosen by kind. Kinds 0 and 4 reload the shared library from a fresh
 * snapshot, 1 and 3 call history_autosave, and 2 calls ThemeEditorState.history_loadList; these
 * return Unit. Any other kind returns whether value is positive, as a Boolean.
 */
package app.route

import app.library5.LibraryThemeListDefaults
import app.themeeditor.ThemeEditorState
import app.themeeditor.history_autosave
import app.themeeditor.history_loadList
import kotlinx.coroutines.coroutineScope

/** Background tasks selected by [kind]; kind 5 reports whether [value] is positive. */
class SuspendTaskLambda(
    private val kind: Int
) {
    var value: Int = 0

    suspend fun run(): Any {
        when (kind) {
            0 -> {
                val library = LibraryThemeListDefaults.defaults
                val snapshot = library.snapshot()
                // coroutineScope makes run wait until the reload and any coroutines launched in
                // that scope have finished.
                coroutineScope { library.reload(snapshot) }
            }
            1 -> history_autosave()
            2 -> ThemeEditorState.history_loadList()
            3 -> history_autosave()
            4 -> {
                val library = LibraryThemeListDefaults.defaults
                val snapshot = library.snapshot()
                coroutineScope { library.reload(snapshot) }
            }
            else -> return value > 0
        }
        return Unit
    }
}
