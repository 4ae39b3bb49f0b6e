package app.launcher.model

import kotlinx.serialization.Serializable

/**
 * A tile's cells on a canvas grid: its first [column] and [row] and how many columns and rows it
 * spans. [endColumn] is the last column it covers, so a tile at column 2 spanning 2 ends at
 * column 3.
 */
@Serializable
data class EntryMatcher(
    @JvmField val column: Int,
    @JvmField val row: Int,
    @JvmField val columnSpan: Int,
    @JvmField val rowSpan: Int,
) {
    val endColumn: Int get() = column + columnSpan - 1

    // The canvas tab's resize dialog reads the spans as width and height.
    val width: Int get() = columnSpan
    val height: Int get() = rowSpan

    /** The last row the tile covers, as [endColumn] is its last column. */
    val endRow: Int get() = row + rowSpan - 1

    /** True when [cell] lies inside the span. */
    fun contains(cell: GridCell): Boolean =
        cell.column >= column && cell.column < column + columnSpan &&
            cell.row >= row && cell.row < row + rowSpan
}
