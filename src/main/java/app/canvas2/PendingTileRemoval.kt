package app.canvas2

import kotlinx.serialization.Serializable

import app.launcher.model.CanvasItem

/**
 * Page index and tile are serialized together, so CanvasItem must be serializable as well.
 */
@Serializable
data class PendingTileRemoval(
    var pageIndex: Int,
    var item: CanvasItem,
)
