/*
 * Computes a popup's y offset from a fixed vertical alignment, keeping margin pixels clear at the
 * top and bottom. A popup that doesn't fit between the margins is centred in the full height.
 * Otherwise the aligned y is clamped to margin..height - margin - size.
 */
package app.input

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize

internal class VerticalPlacement(
	val alignment: Alignment.Vertical,
	val margin: Int,
) :
	VerticalPositioner {

	override fun calculateVerticalPosition(
			anchorBounds: IntRect,
			windowSize: IntSize,
			popupContentSize: Int
	): Int {
		return if (popupContentSize >= windowSize.height - 2 * margin) {
			Alignment.CenterVertically.align(popupContentSize, windowSize.height)
		} else {
			val idealY = alignment.align(popupContentSize, windowSize.height)
			// With height 1000, margin 16 and a 200-tall popup, Bottom aligns to 800, which the
			// clamp lowers to 784.
			idealY.coerceIn(margin, windowSize.height - margin - popupContentSize)
		}
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is VerticalPlacement) return false

		if (alignment != other.alignment) return false
		if (margin != other.margin) return false

		return true
	}

	override fun hashCode(): Int {
		var result = alignment.hashCode()
		result = 31 * result + margin.hashCode()
		return result
	}

	override fun toString(): String {
		return "Vertical(alignment=$alignment, margin=$margin)"
	}
}
