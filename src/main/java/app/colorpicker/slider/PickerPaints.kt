/*
 * Holds shared anti-aliased paints and two gradients for the picker: a hue sweep and a radial
 * white fade for saturation. All are built once, when the object is first used.
 */
package app.colorpicker.slider

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.RadialGradient
import androidx.compose.ui.graphics.TileMode

object PickerPaints {
    public final val hueBarPaint: Paint = Paint().apply { isAntiAlias = true }
    val hueSweepBrush: Brush
    val saturationGradient: RadialGradient
    val thumbPaint: Paint = Paint().apply { isAntiAlias = true }

    init {
        // Hue runs in reverse order (red, magenta, blue, cyan, green, yellow) and ends on red
        // again at 0.999, so both ends of the sweep have the same color.
        hueSweepBrush = Brush.sweepGradient(
            0.0f to Color.Red,
            0.166f to Color.Magenta,
            0.333f to Color.Blue,
            0.499f to Color.Cyan,
            0.666f to Color.Green,
            0.833f to Color.Yellow,
            0.999f to Color.Red
        )
        // Opaque white in the center fading to transparent white at the edge.
        saturationGradient = Brush.radialGradient(
            0.0f to Color(4294967295L),
            1.0f to Color(16777215),
            tileMode = TileMode.Clamp
        ) as RadialGradient
    }
}
