/*
 * Exposes a single lookup returning the given library game's title.
 */
package app.library5

import app.library5.JarnLibraryGame as LibraryGame

object EntryTitleAccessor {
    fun get(game: LibraryGame): String {
        return game.title
    }
}
