package app.canvas

/** Outcome of an add batch. */
data class JarnCanvasAddResult(
    val addedIds: List<String>,
    val alreadyPlaced: Int,
    val noRoom: Int,
    val failed: Int,
)
