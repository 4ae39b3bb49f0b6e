package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.animation3.focusScale
import haptics.hapticClickable

/** Grows the element while [isFocused] and springs back when focus leaves. */
@Composable
fun Modifier.focusChange(isFocused: Boolean): Modifier = focusScale(isFocused)

/** Fills the element with [brush] inside corners of [cornerRadius] dp. */
fun Modifier.composeRadialGradient(cornerRadius: Float, brush: Brush): Modifier =
    background(brush, RoundedCornerShape(cornerRadius.dp))

/** A [width] border painted with [brush] along corners of [cornerRadius] dp. */
fun Modifier.advancedBorder(cornerRadius: Float, width: Dp, brush: Brush): Modifier =
    border(width, brush, RoundedCornerShape(cornerRadius.dp))

/** Clips the element to corners of [radius] dp. */
fun Modifier.roundedClip(radius: Float): Modifier = clip(RoundedCornerShape(radius.dp))

/** Runs [onClick] on a click, after a haptic tick through [haptic]. */
fun Modifier.clickableWithHaptic(haptic: HapticFeedback, onClick: () -> Unit): Modifier =
    hapticClickable(haptic, onClick)
