package app.launcher.model

/**
 * State of one canvas page: its layout and the items resolved for display.
 */
data class CanvasUiState(
    val pageIndex: Int,
    val layout: CanvasLayout,
    val resolvedItems: List<CanvasItem>,
)
