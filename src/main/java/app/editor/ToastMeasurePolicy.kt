/*
 * Measures every child at its natural size and drops the lowest-priority items until the rest fit
 * one row of the available width. It then hands the kept indices to PlaceRowsLambda for placement.
 */
package app.editor

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

internal class ToastMeasurePolicy(
    val items: List<HintItem>,
    val rowKeys: List<Int>,
    val positions: List<Int>,
    val spacingDp: Dp,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        val spacingPx = spacingDp.roundToPx()
        val placeables = measurables.map { it.measure(Constraints()) }
        val maxWidth = constraints.maxWidth
        val priorities = items.map { it.priority }
        val widths = placeables.map { it.width }
        val kept = priorities.indices.toMutableSet()
        // Drop the lowest-priority items until the remaining ones fit in one row.
        for (index in priorities.indices.sortedBy { priorities[it] }) {
            val total = kept.sumOf { widths[it] }
            val gaps = (kept.size - 1).coerceAtLeast(0)
            if (gaps * spacingPx + total <= maxWidth) break
            kept.remove(index)
        }
        // The tallest child sets the height, dropped children included, clamped into the
        // constraints. With no children it is minHeight.
        val height = placeables.maxOfOrNull { it.height }
            ?.coerceIn(constraints.minHeight, constraints.maxHeight)
            ?: constraints.minHeight
        return layout(
            maxWidth,
            height,
            placementBlock = PlaceRowsLambda(rowKeys, maxWidth, positions, kept, placeables, height, spacingPx),
        )
    }
}
