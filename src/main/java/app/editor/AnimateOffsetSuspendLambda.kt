/*
 * Jumps an Animatable offset by the gap between two positions, then animates it back to zero, so
 * the content slides from its old place.
 */
package app.editor

import androidx.compose.ui.unit.IntOffset
import app.ixtelor.theme.MotionToken
import androidx.compose.animation.core.Animatable

suspend fun Animatable<IntOffset, *>.animateOffset(
    offset: IntOffset, original: IntOffset, distanceInt: MotionToken
) {
    // Adds offset - original to value; offset (10,5) with original (4,5) adds (6,0).
    val startOffset = value + (offset - original)
    // Snapping first makes the animation start from the displaced position, not from the current
    // value.
    snapTo(startOffset)
    val targetOffset = IntOffset.Zero
    animateTo(targetOffset, distanceInt.toAnimationSpec())
}
