package ui.frontend

import androidx.compose.foundation.gestures.BringIntoViewSpec

/**
 * Brings a focused tile into view by scrolling its leading edge to [topOffsetPx] from the start of
 * the viewport, the same place the tile layouts scroll a selected row to.
 */
class TileScrollSpec(private val topOffsetPx: Float) : BringIntoViewSpec {
    override fun calculateScrollDistance(offset: Float, size: Float, containerSize: Float): Float =
        offset - topOffsetPx
}
