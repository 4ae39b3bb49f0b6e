/*
 * Pairs an item id with the GameImageType of art to preview.
 */
package app.canvas

import app.launcher2.GameImageType

internal data class CanvasArtPreview(val itemId: String, val type: GameImageType)
