package app.launcher.model

/**
 * A tile's box on a canvas page, in cells: its origin column [x] and row [y] and its [width] and
 * [height]. [right] and [bottom] are the first column and row past it, so boxes are half-open and
 * two boxes that only share an edge do not overlap.
 */
data class PageRect(val x: Int, val y: Int, val width: Int, val height: Int) {
    fun right(): Int = x + width

    fun bottom(): Int = y + height

    /** True when the two boxes share at least one cell. */
    fun overlaps(other: PageRect): Boolean =
        x < other.right() && other.x < right() && y < other.bottom() && other.y < bottom()

    /** The same box with its origin at [x], [y]. */
    fun movedTo(x: Int, y: Int): PageRect = copy(x = x, y = y)
}
