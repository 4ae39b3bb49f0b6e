package app.canvas

/** An app on a canvas page, named by its package and shown with its label. */
data class CanvasApp(
    @JvmField val packageName: String,
    @JvmField val label: String,
)
