package common

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Clips the element to a shape whose corners have [radius] dp. */
fun Modifier.rounded(radius: Float): Modifier = clip(RoundedCornerShape(radius.dp))

/** Fills the element with [brush] in a shape whose corners have [radius] dp. */
fun Modifier.withBackgroundBrush(radius: Float, brush: Brush): Modifier =
    background(brush, RoundedCornerShape(radius.dp))

/** Fills the element with [color] in a shape whose corners have [radius] dp. */
fun Modifier.withBackgroundColor(radius: Float, color: Color): Modifier =
    background(color, RoundedCornerShape(radius.dp))

/** Outlines the element with a [width] line of [color] in a shape whose corners have [radius] dp. */
fun Modifier.withBorderColor(radius: Float, width: Dp, color: Color): Modifier =
    border(width, color, RoundedCornerShape(radius.dp))

/** Outlines the element with a [borderWidth] line of [borderBrush] in a shape whose corners have [radius] dp. */
fun Modifier.withBorderBrush(radius: Float, borderWidth: Dp, borderBrush: Brush): Modifier =
    border(borderWidth, borderBrush, RoundedCornerShape(radius.dp))
