package extensions

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Fills the element with [color] in a shape whose corners have a radius of [shape] dp. */
fun Modifier.withBackgroundColor(shape: Float, color: Color): Modifier =
    background(color, RoundedCornerShape(shape.dp))

/** Outlines the element with a [width] line of [brush] in a shape whose corners have a radius of [shape] dp. */
fun Modifier.withBorderBrush(shape: Float, width: Dp, brush: Brush): Modifier =
    border(width, brush, RoundedCornerShape(shape.dp))
