/*
 * Pairs a library game with the section it is shown in. Equality and hash cover both values, so
 * the same game in two sections counts as two distinct entries.
 */
package app.library5

import app.library5.JarnLibraryGame as LibraryGame

class ShelfGameGroup(
    val game: LibraryGame,
    val group: GameSection
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShelfGameGroup) return false

        if (game != other.game) return false
        if (group != other.group) return false

        return true
    }

    override fun hashCode(): Int {
        var result = game.hashCode()
        result = 31 * result + group.hashCode()
        return result
    }

    override fun toString(): String {
        return "JarnShelfGame(game=$game, group=$group)"
    }
}
