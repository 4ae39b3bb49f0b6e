/*
 * Holds one wall cover's image path, which may be null, and its title.
 */
package app.library5

data class LibraryWallCover(
    val path: String?,
    val title: String,
)
