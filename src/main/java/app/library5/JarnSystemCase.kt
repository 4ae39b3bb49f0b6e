package app.library5

import androidx.compose.ui.graphics.Color

/** Resolved look for one system case. */
internal data class JarnSystemCase(
    val body: FavoriteCountValue,
    val plastic: Color?,
    val band: Color,
    val text: Color,
    val shortLabel: String,
    val prefersShort: Boolean,
    val bandScale: Float,
    val trayEdge: Color?,
)
