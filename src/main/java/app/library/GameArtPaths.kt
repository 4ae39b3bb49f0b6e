package app.library

/** The art files GameRepository shows for a game: box art (cover), screenshot, logo (marquee) and background (fanart). */
data class GameArtPaths(
    val boxArt: String? = null,
    val screenshot: String? = null,
    val logo: String? = null,
    val background: String? = null,
)
