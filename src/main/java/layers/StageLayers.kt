package layers

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot

/** A part of the stage's header, laid out over the backdrop in [modifier]. */
@Composable
fun AdaptiveContent(modifier: Modifier?, content: @Composable () -> Unit) {
    Box(modifier ?: Modifier) { content() }
}

/** Records the stage's backdrop into [layer] as it draws, with where it stands ([bounds]), for what draws over it. */
class BackdropCapture(val layer: GraphicsLayer) {
    var bounds: Rect = Rect.Zero
        private set

    fun onPositioned(coordinates: LayoutCoordinates) {
        bounds = coordinates.boundsInRoot()
    }

    fun drawAndRecord(scope: ContentDrawScope) {
        with(scope) {
            layer.record { this@with.drawContent() }
            drawLayer(layer)
        }
    }
}
