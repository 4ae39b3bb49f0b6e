package app.launcher.model

/**
 * State of one canvas page: its layout and the items resolved for display.
 */
data class CanvasUiState(
    val pageIndex: Int,
    val layout: CanvasLayout,
    val resolvedItems: List<LauncherEntry>,
) {
    // The canvas tab reads the page as pageId and its resolved items as items.
    val pageId: Int get() = pageIndex
    val items: List<LauncherEntry> get() = resolvedItems
}
