package app.library5

/**
 * Two covers are equal exactly when their games are equal.
 */
internal data class Cover(
    val game: LibraryGame,
) : ItemMarker
