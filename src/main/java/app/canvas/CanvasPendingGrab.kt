/*
 * Pairs a grabbed item's id with its optional grid cell.
 */
package app.canvas

import app.launcher.model.GridCell

internal data class CanvasPendingGrab(val itemId: String, val cell: GridCell?)
