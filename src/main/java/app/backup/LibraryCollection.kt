/*
 * Mutable record of a library collection's id, name, game count and optional image path.
 */
package app.backup

data class LibraryCollection(
    var id: Long = 0,
    var name: String = "",
    var gameCount: Int = 0,
    var imagePath: String? = null,
)
