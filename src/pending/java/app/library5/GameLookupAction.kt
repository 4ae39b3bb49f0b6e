/*
 * Looks up a game by gameId among the feed items and matches it against the shelf's current
 * catalog; shelf and items must be set before invoke.
 */
package app.library5

import app.theme3.GameSystemPair
import app.lookup.NoGameFound

class GameLookupAction(
    private val mode: Int,
) : () -> Any? {
    var shelf: ShelfViewState? = null
    var items: LibraryFeed? = null
    var gameId: String? = null

    override fun invoke(): Any? =
        when (mode) {
            // Mode 0 matches item keys and builds a shelf card over all catalog systems.
            0 -> {
                val allGames = shelf!!.current().catalog.systems
                val item = items!!.items.find { it.key == gameId }
                if (item != null) systemShelfCard(item) { allGames } else NoGameFound
            }
            else -> {
                val games = items!!.items
                val key = gameId
                val snapshot = shelf!!.current()
                val game = games.find { it.id == key }
                if (game == null) {
                    NoGameFound
                } else {
                    val system = snapshot.catalog.systems.find { it.id == game.systemId }
                    if (system != null) GameSystemPair(game, system) else GameSystemPair(game, null)
                }
            }
        }
}
