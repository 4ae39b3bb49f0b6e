/*
 * Draws a slider bar in three steps: the cached bitmap, then a rounded rectangle filled with a
 * horizontal gradient from colorStops, then a circular thumb placed by thumbFractionProvider. Each
 * callback and paint field that is read is dereferenced with !!, so it must be set before drawing.
 * If the bitmap reference is empty, nothing is drawn. The gradient and the thumb share the
 * bitmap's vertical center.
 */
package app.colorpicker.slider

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntSize
import kotlin.jvm.internal.Ref

class BitmapPickerDrawer : Function1<DrawScope, kotlin.Unit> {
    var sizeState: MutableState<IntSize>? = null
    var bitmapRef: Ref.ObjectRef<ImageBitmap?>? = null
    var colorsProvider: Function3<PickerState, Float, Boolean, kotlin.Unit>? = null
    var pickerState: PickerState? = null
    var thumbPaint: Paint? = null
    var cornerRadius: Float = 0.0f
    var thumbRadius: Float = 0.0f
    var thumbFractionProvider: ((PickerState) -> Float)? = null
    var gradientPaint: Paint? = null
    var colorStops: ((PickerState) -> List<Color>)? = null

    override fun invoke(drawScope: DrawScope) {
        val canvas = drawScope.drawContext.canvas
        val v2Var = this.bitmapRef!!.element
        if (v2Var != null) {
            val IntSize = ImageSizes.sizeOf(v2Var)
            canvas.drawImage(v2Var, Offset.Zero, BitmapPickerComposable.emptyPaint)
            // This is the vertical center: a 40 px high bitmap gives y = 20.
            val value = IntSize.height * 0.5f

            // Horizontal gradient across the bar at its vertical center.
            val colors = this.colorStops!!.invoke(this.pickerState!!)
            // The shader is rebuilt on every draw, so the gradient always follows the current
            // color stops of the state.
            this.gradientPaint!!.shader = LinearGradientShader(
                Offset(0.0f, value),
                Offset(IntSize.width.toFloat(), value),
                colors,
                tileMode = TileMode.Clamp
            )

            val size = ImageSizes.sizeOf(v2Var)

            // The gradient bar is painted over the bitmap, using the bitmap's full width and
            // height.
            canvas.drawRoundRect(
                0.0f, 0.0f, size.width.toFloat(), size.height.toFloat(),
                this.cornerRadius, this.cornerRadius, this.gradientPaint!!
            )

            // Clamping keeps the thumb on the bar: a fraction of 1.3 draws it at the right end.
            val fraction = this.thumbFractionProvider!!.invoke(this.pickerState!!).coerceIn(0.0f, 1.0f)

            // For example, a width of 200 and a fraction of 0.25 put the thumb center at x = 50.
            val centerX = IntSize.width.toFloat() * fraction

            canvas.drawCircle(Offset(centerX, value), this.thumbRadius, this.thumbPaint!!)
        }
    }
}
