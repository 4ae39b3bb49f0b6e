package library

import app.library5.LibraryState
import app.library5.LibraryThemeListDefaults

/**
 * The game library as the theme editor's preview reads it: the shared library state's shelf, and the
 * action to run when the library shows no games while a theme is tried (ThemeEditorState3 sets it).
 */
object AppLibraryState56 {
    var onNoGames: (() -> Any?)? = null

    fun snapshot(): LibraryState = LibraryThemeListDefaults.defaults.shelf
}
