package app.geometry

/** A window's edges in pixels, compared by value (WindowMetrics keeps one per window). */
data class Bounds(val left: Int, val top: Int, val right: Int, val bottom: Int)
