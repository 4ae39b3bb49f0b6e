/*
 * Places each measured child in one row at y 0, centered on its marker's cell and clamped to the
 * width limit; markers outside the visible set are not placed.
 */
package app.library5

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import app.esde2.AppUtils as EsdeUtils
import app.util3.AppUtils as Util3Utils

class ItemPlacementLambda(
    private val placeables: ArrayList<Placeable>,
    private val items: List<StacksMapMark>,
    private val visibleItems: Set<StacksMapMark>,
    private val count: Int,
    private val scale: Float,
    private val constraints: Long,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        val placeables = placeables
        val markers = items
        val visible = visibleItems
        val mapLength = count
        val pixelsPerUnit = scale
        val constraints = constraints
        var index = 0
        for (placeable in placeables) {
            // Placeables and markers are matched by index, and the index advances even for skipped
            // markers.
            val marker = markers[index++]
            if (marker !in visible) continue
            // Center the placeable on its cell, clamped inside the available width.
            val center = EsdeUtils.cellCenterOffset(marker.position, pixelsPerUnit, mapLength)
            val left = Util3Utils.roundFloatToInt(center - placeable.width / 2f)
                .coerceIn(0, (Constraints(constraints).maxWidth - placeable.width).coerceAtLeast(0))
            scope.place(placeable, left, 0)
        }
    }
}
