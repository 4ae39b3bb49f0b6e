/*
 * Serves as one callback type for three jobs chosen by kind, each reading or writing the owning
 * LayerBitmapSource. Kind 0 draws the owner's layer into the capture layer at an eighth of its
 * scale. Kind 1 records the node's window position and size. Any other kind records the content
 * into the owner's layer and then draws that layer.
 */
package app.backdrop.tone

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInWindow

class LayerCaptureLambda(
    val kind: Int,
) : Function1<Any, Unit> {

    lateinit var owner: LayerBitmapSource

    override fun invoke(p0: Any) {
        val any = p0
        when (kind) {
            0 -> {
                val ds = any as DrawScope
                // Draws the layer at an eighth of its size.
                ds.scale(0.125f, 0.125f, Offset.Zero) {
                    drawLayer(owner.layer)
                }
            }
            1 -> {
                val coordinates = any as LayoutCoordinates
                val position = coordinates.positionInWindow()
                val size = coordinates.size
                owner.positionInWindow = position
                owner.size = size
            }
            else -> {
                val cds = any as ContentDrawScope
                val layer = owner.layer
                with(cds) {
                    // The content is recorded into the owner's layer first, so that kind 0 can
                    // replay the same drawing during capture.
                    layer.record(block = ContentDrawer(0).apply { contentScope = cds } as DrawScope.() -> Unit)
                }
                cds.drawLayer(layer)
            }
        }
    }
}
