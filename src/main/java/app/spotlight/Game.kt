/*
 * Mutable LibraryItem for a game: key, title, system, path and optional art path.
 */
package app.spotlight

data class Game(
    var key: String,
    var title: String,
    var systemId: String,
    var path: String,
    var artPath: String? = null
) : LibraryItem
