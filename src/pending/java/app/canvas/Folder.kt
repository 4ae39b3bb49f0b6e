package app.canvas

/**
 * Canvas item whose equality compares itemId only.
 */
internal data class Folder(var itemId: String) : CanvasItem
