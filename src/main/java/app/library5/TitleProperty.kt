package app.library5

import app.library5.JarnLibraryGame as LibraryGame

/** Reads a [LibraryGame]'s title. */
object TitleProperty {
    /**
     * Plain accessor returning the title unchanged, with no formatting.
     */
    fun get(game: LibraryGame) = game.title
}
