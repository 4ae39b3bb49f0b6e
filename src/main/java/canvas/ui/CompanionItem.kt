package canvas.ui

/**
 * What a canvas gesture does to its tile: [Move] drags it to another cell, [Resize] changes its span. Every mode
 * marks the tile active; only [Move] draws it as dragged.
 */
enum class CompanionItem {
    Move,
    Resize,
}
