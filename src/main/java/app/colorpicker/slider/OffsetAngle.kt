package app.colorpicker.slider

import androidx.compose.ui.geometry.Offset
import kotlin.math.cos
import kotlin.math.sin

/** The point at [radius] from the origin in the direction of [angle] (radians; y grows downward). */
fun Offset.Companion.fromAngle(angle: Float, radius: Float): Offset =
    Offset(cos(angle) * radius, sin(angle) * radius)
