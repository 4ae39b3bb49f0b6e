package app.input

import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

/**
 * Picks the x of a popup of the given width in the window, next to its anchor.
 */
internal interface HorizontalPositioner {
    fun calculateHorizontalPosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        popupContentSize: Int,
        layoutDirection: LayoutDirection
    ): Int
}
