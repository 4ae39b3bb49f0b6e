/*
 * Measures children for a layout that fills its maximum size and chooses which markers to keep.
 * Markers are walked in list order, each mapped to an x value by MarkerMath.xFor. A marker is kept
 * only when its x is at least spacing past the last kept one. Children are measured without
 * bounds, and a FlowPlacement receives the placeables, the full item list, the kept set, maxLines,
 * width and constraints.
 */
package app.library5

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import geometry.MarkerMath

class FlowMeasurePolicy(
    var items: List<Marker>,
    var maxLines: Int,
    var spacing: Float,
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val maxWidthPx = constraints.maxWidth.toFloat()
        // Keeps only items lying at least [spacing] past the previously kept one.
        val itemEdges = ArrayList<Marker>().let { kept ->
            var lastEnd = Float.NEGATIVE_INFINITY
            items.forEach { item ->
                val end = MarkerMath.xFor(item.position, maxWidthPx, maxLines)
                // With spacing 10, x values 0, 5 and 12 keep 0 and 12. Here 5 is only 5 past 0,
                // and 12 is compared with 0, the last kept x, not with 5.
                if (end - lastEnd >= spacing) {
                    kept.add(item)
                    lastEnd = end
                }
            }
            // The set loses list order and merges equal markers; FlowPlacement also gets the full
            // list to work from.
            kept.toSet()
        }
        val childPlaceables = measurables.map { measurable ->
            measurable.measure(Constraints())
        }
        return layout(
            constraints.maxWidth,
            constraints.maxHeight,
            placementBlock = FlowPlacement().apply {
                placeables = childPlaceables
                this.items = this@FlowMeasurePolicy.items
                kept = itemEdges
                this.maxLines = this@FlowMeasurePolicy.maxLines
                width = maxWidthPx
                this.constraints = constraints
            }
        )
    }
}
