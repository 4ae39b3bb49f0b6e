package app.canvas

/**
 * An immutable snapshot of up to two stacked art layers.
 */
data class CanvasArtLayers(
    val back: String? = null,
    val front: String? = null,
    val frontState: PageStatus = PageStatus.Loading
)
