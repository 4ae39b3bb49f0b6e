/*
 * Measures a stack of children from sizes set through its mutable fields. Before measuring,
 * dimens, leadingItems, sizeOf and trailingItems must be non-null, or the !! checks throw. The
 * first leadingItems.size children share one fixed size, and each later child is sized from its
 * trailing item. All children are placed at the same origin inside a layout that fills the maximum
 * constraints.
 */
package app.library5

import androidx.compose.runtime.State
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt
import kotlin.ranges.IntRange

class HeldArtMeasurePolicy : MeasurePolicy {
    var dimens:          SizeScaler?                  = null
    var leadingItems:    List<Any?>?                  = null
    var sizeOf: ((Any?) -> StacksItemSize)? = null
    var trailingItems:   ArrayList<Any?>?             = null
    var layoutState:     StacksLayoutState?           = null
    var placementState:  StacksPlacementState?        = null
    var extent:          IntRange?                      = null
    var observedState:   State<*>?                    = null

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        val d = dimens!!
        // With d.a = 1.5 and d.d = 10, this is 294 wide by 430 tall.
        val leadingSize = Constraints.fixed(
            (196f * d.a).roundToInt(),
            ((280f * d.a) + d.d).roundToInt(),
        )
        val leading   = leadingItems!!
        val sizer     = sizeOf!!
        val trailing  = trailingItems!!
        val placeables = measurables.mapIndexed { index, m ->
            if (index < leading.size) {
                m.measure(leadingSize)
            } else {
                // With two leading items, child index 3 reads trailing[1].
                val spec = sizer(trailing[index - leading.size])
                m.measure(Constraints.fixed((spec.c * d.a).roundToInt(), (spec.b * d.a).roundToInt()))
            }
        }
        return layout(constraints.maxWidth, constraints.maxHeight) {
            // Every child starts at 0,0 and overlaps the others, and placeRelative mirrors x in
            // right-to-left layouts.
            placeables.forEach { it.placeRelative(0, 0) }
        }
    }
}
