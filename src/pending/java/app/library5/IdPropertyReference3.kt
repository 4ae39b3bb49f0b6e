package app.library5

/**
 * Property reference to LibraryGame.id, usable wherever a selector or key function is expected.
 */
private val idPropertyReference = LibraryGame::id
