package app.canvas

import app.launcher.model.CanvasLayout

/** A tile move with the source and destination layouts before and after it. */
data class JarnCanvasTileMoved(
    var move: JarnCanvasTileMove,
    var sourceBefore: CanvasLayout,
    var sourceAfter: CanvasLayout,
    var destinationBefore: CanvasLayout,
    var destinationAfter: CanvasLayout,
    var romKey: String?,
    var pinAdded: Boolean,
    var pinRemoved: Boolean
)
