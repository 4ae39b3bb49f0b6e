/*
 * Groups a system id, its covers, wall size and palette into one value; data-class equality
 * compares all four.
 */
package app.library5

data class LibraryCoverWallKey(
    val systemId: String,
    val covers: List<LibraryWallCover>,
    val size: CoverWallSize,
    val palette: LibraryCoverWallPalette,
)
