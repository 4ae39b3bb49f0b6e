package app.launcher.model

/**
 * One cell of a canvas grid.
 */
data class GridCell(val column: Int, val row: Int)
