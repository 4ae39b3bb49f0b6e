/*
 * Positions a dragged item's graphics layer over a folder drop target. The corner is the live
 * gesture offset when anchor.isVisible equals targetId, and the target's cell offset otherwise;
 * the result is clamped to the viewport.
 */
package app.canvas

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import app.launcher.model.PageRect

class CanvasFolderDropOffset(
        private val anchor: GestureState,
        private val targetId: String?,
        private val geo: CanvasBoardGeometry,
        private val target: PageRect,
        private val viewportWidth: Float,
        private val viewportHeight: Float,
        private val offsetY: Float
    ) : (GraphicsLayerScope) -> Unit {

        override fun invoke(scope: GraphicsLayerScope) {
            val cornerOffset =
                if (anchor.isVisible == targetId) Offset(anchor.offsetX, anchor.offsetY)
                else geo.cellOffset(target)
            val cellStartX = geo.cellStart(target.width)
            val cellStartY = geo.cellStart(target.height)
            val itemWidth = scope.size.width
            val itemHeight = scope.size.height
            // Centres the item on the cell span. For example, corner 100, cellStartX 80 and width
            // 40 give 120, which clamps to 90 in a 130-wide viewport; coerceAtLeast keeps the
            // upper bound from going negative.
            scope.translationX =
                (cornerOffset.x + (cellStartX - itemWidth) / 2f).coerceIn(
                    0f,
                    (viewportWidth - itemWidth).coerceAtLeast(0f)
                )
            // The bottom edge sits cellStartY below the corner, raised by offsetY.
            scope.translationY =
                (cornerOffset.y + cellStartY - itemHeight - offsetY).coerceIn(
                    0f,
                    (viewportHeight - itemHeight).coerceAtLeast(0f)
                )
        }
    }
