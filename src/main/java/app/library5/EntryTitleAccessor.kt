package app.library5

import app.library.LibraryGame

object EntryTitleAccessor {
    /**
     * Returns the stored title as is, with no formatting or fallback.
     */
    fun get(game: LibraryGame): String {
        return game.title
    }
}
