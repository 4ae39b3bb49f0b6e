/*
 * Pairs optional shelf geometry and grid pins, both defaulting to null.
 */
package app.library5

data class LibraryPrimaryPins(
    val shelf: LibraryShelfGeometry? = null,
    val grid: LibraryGridPins? = null,
)
