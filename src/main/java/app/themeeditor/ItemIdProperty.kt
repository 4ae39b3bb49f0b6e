package app.themeeditor

import app.library5.JarnLibraryGame as LibraryGame

/** Property reference to [LibraryGame.id]. */
internal object ItemIdProperty {
    /**
     * This holds a reference, not a value: ID(game) reads that game's id.
     */
    val ID = LibraryGame::id
}
