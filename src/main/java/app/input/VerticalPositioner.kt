package app.input

import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize

/**
 * Picks the y of a popup of the given height in the window, next to its anchor.
 */
internal interface VerticalPositioner {
    fun calculateVerticalPosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        popupContentSize: Int
    ): Int
}
