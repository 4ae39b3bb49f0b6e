package app.library5

/**
 * Reference to LibraryGame.id. Invoking it on a game returns that game's id.
 */
val GameIdProperty = LibraryGame::id
