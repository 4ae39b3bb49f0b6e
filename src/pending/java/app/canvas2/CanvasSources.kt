package app.canvas2

/** The keyed snapshot the canvas pages are laid out from. */
internal data class CanvasSources(
    val types: List<HomeItemType>,
    val home: Int,
    val layouts: Map<HomeItemId, CanvasLayout>,
    val names: Map<HomeItemId, String>,
    val recent: List<InstalledApp>,
    val customIcons: Map<HomeItemId, IconCustomization?>,
)
