package app.library

/** A page of games with their art and tile states, and the background the first game with one gives. */
data class GamePage(val items: List<PageItem>, val background: String?)

/** One game of a page with its art, and the state its tile is shown in. */
data class PageItem(val game: LibraryGameWithArt, val state: GameTileState)

/** How a game's tile is shown on a page. */
enum class GameTileState { Normal, Selected }
