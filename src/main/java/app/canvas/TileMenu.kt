package app.canvas

/**
 * Tile context menu state.
 */
internal data class TileMenu(val itemId: String) : CanvasItem
