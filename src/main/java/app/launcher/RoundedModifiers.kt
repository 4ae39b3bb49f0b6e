package app.launcher

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** Fills the element with [color] in a shape whose corners have [radius]. */
fun Modifier.withBackgroundColor(radius: Dp, color: Color): Modifier =
    background(color, RoundedCornerShape(radius))

/** Outlines the element with a [width] line of [color] in a shape whose corners have [radius]. */
fun Modifier.withBorderColor(radius: Dp, width: Dp, color: Color): Modifier =
    border(width, color, RoundedCornerShape(radius))

/** Clips the element to a shape whose corners have [radius]. */
fun Modifier.clipRounded(radius: Dp): Modifier = clip(RoundedCornerShape(radius))

/** Fills the element with [brush] in a shape whose corners have [radius]. */
fun Modifier.withBackgroundBrush(radius: Dp, brush: Brush): Modifier =
    background(brush, RoundedCornerShape(radius))

/** Outlines the element with a [width] line of [brush] in a shape whose corners have [radius]. */
fun Modifier.withBorderBrush(radius: Dp, width: Dp, brush: Brush): Modifier =
    border(width, brush, RoundedCornerShape(radius))

/** Clips the element to a shape whose corners have a radius of [radius] dp. */
fun Modifier.clipRounded(radius: Float): Modifier = clip(RoundedCornerShape(Dp(radius)))

/** Fills the element with [brush] in a shape whose corners have a radius of [cornerRadius] dp. */
fun Modifier.withBackgroundBrush(cornerRadius: Float, brush: Brush): Modifier =
    background(brush, RoundedCornerShape(Dp(cornerRadius)))

/** Outlines the element with a [strokeWidth] line of [strokeColor], corners of [cornerRadius] dp. */
fun Modifier.withBorderColor(cornerRadius: Float, strokeWidth: Dp, strokeColor: Color): Modifier =
    border(strokeWidth, strokeColor, RoundedCornerShape(Dp(cornerRadius)))
