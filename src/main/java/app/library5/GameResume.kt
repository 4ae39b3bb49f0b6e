package app.library5

import app.library5.JarnLibraryGame as LibraryGame

/**
 * The now-panel marker for a game; [resume] is true when it is shown to be resumed.
 */
data class GameResume(val game: LibraryGame, val resume: Boolean) : Marker4
