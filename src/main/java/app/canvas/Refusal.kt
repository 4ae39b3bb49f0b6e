package app.canvas

/**
 * Why a canvas grab could not go where it was asked: the span would drop below the tile's
 * [SmallestSize] or grow past its [LargestSize], the drop lies past the [BoardEdge], or the cell it
 * needs is a [MenuCell] reserved for the page's menu.
 */
enum class Refusal {
    SmallestSize,
    LargestSize,
    BoardEdge,
    MenuCell,
}
