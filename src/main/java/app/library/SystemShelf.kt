/*
 * Holds a system's mutable game list and an optional scene art path, both reassignable.
 */
package app.library

data class SystemShelf(
    var games: ArrayList<LibraryGame>,
    var sceneArtPath: String?
)
