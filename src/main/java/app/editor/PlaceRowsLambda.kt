/*
 * Places the kept children of a single row. Leading entries go from the left edge rightwards,
 * trailing entries go from the right edge leftwards, and each is centred vertically in rowHeight.
 */
package app.editor

import androidx.compose.ui.layout.Placeable

internal class PlaceRowsLambda(
    val rowKeys: List<Int>,
    val side: Int,
    val positions: List<Int>,
    val placed: Set<Int>,
    val placeables: List<Placeable>,
    val rowHeight: Int,
    val spacingPx: Int,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            // Leading items are laid out from the start edge.
            val leading = rowKeys.indices.filter { i -> i in placed }
            var dx = 0
            for (i in leading) {
                val p = placeables[i]
                p.place(dx, (rowHeight - p.height) / 2)
                dx += p.width + spacingPx
            }
            // Trailing items are laid out from the end edge, last one outermost.
            val trailing = positions.indices.reversed().map { i -> rowKeys.size + i }.filter { i -> i in placed }
            var rx = side
            for (i in trailing) {
                val p = placeables[i]
                rx -= p.width
                p.place(rx, (rowHeight - p.height) / 2)
                rx -= spacingPx
            }
        }
    }
}
