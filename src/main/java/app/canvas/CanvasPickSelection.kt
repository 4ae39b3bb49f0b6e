package app.canvas

/**
 * Pick mode selection state.
 */
internal data class CanvasPickSelection(
    val picked: Map<String, String> = emptyMap(),
    val capacity: Int? = null,
)
