package app.library

/**
 * A library game together with its art paths.
 */
data class LibraryGameWithArt(
    val game: LibraryGame,
    val artPath: String?,
    val deckArtPath: String?,
    val defaultArtPath: String?,
)
