/*
 * Lays out the theme canvas. Children whose layout id is a ThemePxRect are measured to exactly
 * that size and placed at its top-left corner. Other children are dropped, and the canvas takes
 * its parent's maximum size.
 */
package app.theme3

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints

/** The canvas measure: each child measured to its exact [ThemePxRect], placed at its origin. */
internal object ThemeLayerMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // A child without a ThemePxRect layout id is never measured or placed, so it takes no
        // space.
        val placeables = measurables.mapNotNull { measurable ->
            val b = measurable.layoutId as? ThemePxRect ?: return@mapNotNull null
            measurable.measure(Constraints.fixed(b.width, b.height)) to b
        }
        // The canvas size comes from the constraints alone, not from where its children sit.
        return layout(constraints.maxWidth, constraints.maxHeight) {
            placeables.forEach { (p, b) -> p.place(b.left, b.top) }
        }
    }
}
