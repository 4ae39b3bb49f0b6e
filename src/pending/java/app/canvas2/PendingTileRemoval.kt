package app.canvas2

import kotlinx.serialization.Serializable

import tiles.TileItem

/**
 * Page index and tile are serialized together, so TileItem must be serializable as well.
 */
@Serializable
data class PendingTileRemoval(
    var pageIndex: Int,
    var item: TileItem,
)
