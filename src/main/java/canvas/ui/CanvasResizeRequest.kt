/*
 * Pairs the canvas item to resize with its smallest allowed column and row spans.
 */
package canvas.ui

import app.launcher.model.CanvasItem

data class CanvasResizeRequest(
    val item: CanvasItem,
    val minColSpan: Int,
    val minRowSpan: Int,
)
