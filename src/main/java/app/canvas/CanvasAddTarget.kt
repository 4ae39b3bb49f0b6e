package app.canvas

import app.launcher.model.GridCell

/** Page index and grid cell targeted by an add sheet. */
data class CanvasAddTarget(val pageIndex: Int, val cell: GridCell)
