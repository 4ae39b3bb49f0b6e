/*
 * Positions a dropdown popup by trying ordered lists of horizontal and then vertical positioners,
 * keeping the first offset that fits. Each list holds the anchor-based placements followed by one
 * window-edge placement, chosen by which half of the window holds the anchor's centre. The
 * lateinit placements must be assigned before calculatePosition runs, or reading them throws. The
 * final offset and the popup size are reported to onPositionCalculated along with the anchor
 * bounds before the offset is returned.
 */
package app.input

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider
import app.ui.compose2.ComposeContentLambda

internal class DropdownMenuPositionProvider(
    val contentOffset: DpOffset,
    val density: Density,
    val verticalMargin: Int,
    val onPositionCalculated: ComposeContentLambda
) : PopupPositionProvider {
    /**
     * Tried first and second in the horizontal pass, before the window-edge fallback.
     */
    lateinit var startPositioner: AnchorHorizontalPlacement
    lateinit var endPositioner: AnchorHorizontalPlacement
    /**
     * Window-edge fallbacks built in init; each calculation appends only one of each pair to its
     * candidate list.
     */
    val startHorizontal: HorizontalPlacement
    val endHorizontal: HorizontalPlacement
    /**
     * Tried in the order top, middle, bottom, before the window-edge vertical fallback.
     */
    lateinit var topAnchor: AnchorVerticalPlacement
    lateinit var middleAnchor: AnchorVerticalPlacement
    lateinit var bottomAnchor: AnchorVerticalPlacement
    val topVertical: VerticalPlacement
    val bottomVertical: VerticalPlacement

    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {

        // An anchor centre left of mid-window appends startHorizontal, otherwise endHorizontal;
        // with width 1000 and centre x 600, endHorizontal comes last.
        val horizontalPositioners = prohibitLast(
            parts = arrayOf(
                startPositioner,
                endPositioner
            ),
            canApply = {
                anchorBounds.center.x < windowSize.width / 2
            },
            default = startHorizontal,
            fallback = endHorizontal
        )

        /** Take the first x offset that keeps the popup inside the window, else the last candidate's. */
        var x = 0
        for ((index, positioner) in horizontalPositioners.withIndex()) {
            val x1 = with(positioner) {
                calculateHorizontalPosition(
                    anchorBounds,
                    windowSize,
                    popupContentSize.width,
                    layoutDirection
                )
            }

            // Example: a 300-wide popup at x1 = 800 in a 1000-wide window ends at 1100, so the
            // next candidate is tried unless this one is last.
            if (index == horizontalPositioners.lastIndex) {
                x = x1
                break
            } else if (x1 >= 0 && x1 + popupContentSize.width <= windowSize.width) {
                x = x1
                break
            }

        }

        // The three anchor candidates come first, then topVertical if the anchor centre is in the
        // upper half, else bottomVertical.
        val verticalPositioners = prohibitLast(
            parts = arrayOf(
                topAnchor,
                middleAnchor,
                bottomAnchor
            ),
            canApply = {
                anchorBounds.center.y < windowSize.height / 2
            },
            default = topVertical,
            fallback = bottomVertical
        )

        /** Take the first y offset that keeps the popup within the vertical margins, else the last candidate's. */
        var y = 0
        for ((index, positioner) in verticalPositioners.withIndex()) {
            val y1 = with(positioner) {
                calculateVerticalPosition(anchorBounds, windowSize, popupContentSize.height)
            }

            // Earlier candidates must respect verticalMargin on both sides; with height 1000,
            // margin 16 and a 200-tall popup, y1 from 16 to 784 is accepted.
            if (index == verticalPositioners.lastIndex) {
                y = y1
                break
            } else if (
                y1 >= verticalMargin &&
                y1 + popupContentSize.height <= windowSize.height - verticalMargin
            ) {
                y = y1
                break
            }

        }

        // The callback runs synchronously inside calculatePosition, receiving the anchor bounds
        // and the popup's final rectangle.
        return IntOffset(x, y).also {
            onPositionCalculated.invoke(
                anchorBounds,
                IntRect(
                    offset = it,
                    size = popupContentSize
                )
            )
        }
    }

    /**
     * Equality and the hash cover only the four constructor values; the lateinit and fallback
     * placements are not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DropdownMenuPositionProvider) return false

        if (contentOffset != other.contentOffset) return false
        if (density != other.density) return false
        if (verticalMargin != other.verticalMargin) return false
        if (onPositionCalculated != other.onPositionCalculated) return false

        return true
    }

    override fun hashCode(): Int {
        var result = contentOffset.hashCode()
        result = 31 * result + density.hashCode()
        result = 31 * result + verticalMargin
        result = 31 * result + onPositionCalculated.hashCode()
        return result
    }

    override fun toString(): String {

        return "DropdownMenuPositionProvider(" +
                "contentOffset=$contentOffset, " +
                "density=$density, " +
                "verticalMargin=$verticalMargin, " +
                "onPositionCalculated=$onPositionCalculated" +
                ")"
    }

    /**
     * Candidate list: the given parts in order, then [default] or [fallback] depending on [canApply].
     */
    private inline fun <T> prohibitLast(
        parts: Array<out T>,
        canApply: () -> Boolean,
        default: T, fallback: T
    ): List<T> {
        // canApply is evaluated once, so the list always has parts.size + 1 entries with the
        // chosen value last.
        return listOf(*parts, if (canApply()) default else fallback)
    }

    /**
     * Assigns the four read-only fallbacks at construction, giving verticalMargin to both vertical
     * ones.
     */
    init {
        startHorizontal = HorizontalPlacement(Alignment.Start)
        endHorizontal = HorizontalPlacement(Alignment.End)
        topVertical = VerticalPlacement(Alignment.Top, verticalMargin)
        bottomVertical = VerticalPlacement(Alignment.Bottom, verticalMargin)

    }
}
