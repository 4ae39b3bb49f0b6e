/*
 * Captures an eighth-size snapshot of a Compose graphics layer into a reusable ARGB int array for
 * tone sampling. capturePixels records captureLayer with a kind-0 LayerCaptureLambda, which draws
 * layer scaled down into it. size must already hold the measured size, since a zero or negative
 * size returns no buffer.
 */
package app.backdrop.tone

import android.graphics.Bitmap
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.max

public class LayerBitmapSource : CanvasFolderSheets {
    public lateinit var layer: GraphicsLayer
    public lateinit var captureLayer: GraphicsLayer
    public var positionInWindow: Offset = Offset.Zero
    public var size: IntSize = IntSize.Zero

    public lateinit var pixels: IntArray

    override suspend fun capturePixels(
        density: Density,
        layoutDirection: LayoutDirection
    ): ColorBuffer? {
        val layer = captureLayer
        val w = size.width
        val h = size.height
        if (w <= 0 || h <= 0) return null
        // Captures at an eighth of the measured size.
        val cw = max(1, w / 8)
        val ch = max(1, h / 8)
        layer.record(density, layoutDirection, IntSize(cw, ch), LayerCaptureLambda(0).apply { owner = this@LayerBitmapSource })
        val hwBmp = layer.toImageBitmap().asAndroidBitmap()
        val softBmp = if (hwBmp.config == Bitmap.Config.HARDWARE) {
            hwBmp.copy(Bitmap.Config.ARGB_8888, false)
        } else {
            hwBmp
        }
        // Reallocates only when the pixel count changes; the returned ColorBuffer shares this
        // array, so the next capture overwrites it.
        if (pixels.size != cw * ch) pixels = IntArray(cw * ch)
        softBmp.getPixels(pixels, 0, cw, 0, 0, cw, ch)
        if (softBmp !== hwBmp) softBmp.recycle()
        return ColorBuffer(cw, ch, pixels)
    }
}
