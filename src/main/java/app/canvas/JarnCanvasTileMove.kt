package app.canvas

import app.launcher.model.Orientation

/** Result of moving a tile between canvas pages. */
data class JarnCanvasTileMove(
    val itemId: String,
    val fromPage: Int,
    val toPage: Int,
    /** Orientation after the move. */
    val orientation: Orientation,
    /** Placements of the items affected by the move, keyed by item id. */
    val placements: Map<String, String>,
)
