package model

/** How a tile chooser lays out its tiles: a scrolling grid, or one endless row. */
enum class ChooserViewModel {
    GRID,
    ROW,
}
