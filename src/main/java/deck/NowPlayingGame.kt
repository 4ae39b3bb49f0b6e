/*
 * Mutable record of a game's system, path, title and optional artwork.
 */
package deck

data class NowPlayingGame(
    var systemId: String,
    var path: String,
    var title: String,
    var artworkPath: String?
)
