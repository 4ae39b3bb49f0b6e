package app.canvas

/** The span a canvas resize changes: the tile's [WIDTH] in columns or its [HEIGHT] in rows. */
enum class ResizeAxis {
    WIDTH,
    HEIGHT,
}
