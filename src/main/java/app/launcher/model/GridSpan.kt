package app.launcher.model

/**
 * The cells a tile covers on a canvas grid: [columnSpan] columns from [column] and [rowSpan] rows
 * from [row].
 */
data class GridSpan(val column: Int, val row: Int, val columnSpan: Int, val rowSpan: Int) {
    /** True when [cell] lies inside the span. */
    fun contains(cell: GridCell): Boolean =
        cell.column >= column && cell.column < column + columnSpan &&
            cell.row >= row && cell.row < row + rowSpan
}
