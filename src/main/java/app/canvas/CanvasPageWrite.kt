/*
 * Pairs a page index with a map of placements keyed by string.
 */
package app.canvas

import app.launcher.model.PageRect as Placement

internal data class CanvasPageWrite(
    val pageIndex: Int,
    val placements: Map<String, Placement>,
)
