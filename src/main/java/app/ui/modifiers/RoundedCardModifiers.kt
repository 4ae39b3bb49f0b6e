package app.ui.modifiers

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Fills a focusable card with [brush] inside corners of [radius]. */
fun Modifier.focusGlow(brush: Brush, radius: Dp): Modifier = background(brush, RoundedCornerShape(radius))

/** Outlines the element with [brush], [width] wide, following corners of [radius]. */
fun Modifier.gradientBorder(width: Dp, brush: Brush, radius: Dp): Modifier = border(width, brush, RoundedCornerShape(radius))

/** Fills the element with [color] inside corners of [radius]. */
fun Modifier.roundedBackground(color: Color, radius: Dp): Modifier = background(color, RoundedCornerShape(radius))

/** Clips the element to corners of [radius], 2 dp when none is given. */
fun Modifier.roundedClip(radius: Dp = 2.dp): Modifier = clip(RoundedCornerShape(radius))
