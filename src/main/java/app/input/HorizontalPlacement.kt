/*
 * Computes a popup's x offset from a fixed horizontal alignment across the whole window width,
 * without using the anchor bounds. Popups at least as wide as the window are centred, which can
 * give a negative x; narrower ones are aligned, then clamped to stay fully inside.
 */
package app.input

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

internal class HorizontalPlacement(
    val alignment: Alignment.Horizontal,
) : HorizontalPositioner {

    override fun calculateHorizontalPosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        popupContentSize: Int,
        layoutDirection: LayoutDirection
    ): Int {
        return if (popupContentSize >= windowSize.width) {
            Alignment.CenterHorizontally.align(popupContentSize, windowSize.width, layoutDirection)
        } else {

            // For a 300-wide popup in a 1000-wide window, End in left-to-right gives 700, already
            // inside the clamp range 0..700.
            val idealX = alignment.align(
                popupContentSize, windowSize.width, layoutDirection
            )
            var maxX = windowSize.width - popupContentSize
            idealX.coerceIn(0, maxX)
        }
    }

    /**
     * Equality and the hash depend on the alignment alone.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HorizontalPlacement) return false

        if (alignment != other.alignment) return false

        return true
    }

    override fun hashCode(): Int {
        return alignment.hashCode() * 31
    }

    override fun toString(): String {
        return "Horizontal(" +
                "alignment=$alignment, " +
                "margin=${0}" +
                ")"
    }


}
