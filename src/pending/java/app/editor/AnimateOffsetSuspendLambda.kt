package app.editor

import androidx.compose.ui.unit.IntOffset
import app.ixtelor.theme.MotionToken

suspend fun u.b_2<IntOffset, *>.animateOffset(
    offset: IntOffset, original: IntOffset, distanceInt: MotionToken
) {
    // Adds offset - original to d(); offset (10,5) with original (4,5) adds (6,0).
    val startOffset = d() + (offset - original)
    f(startOffset)
    // The animation always ends at IntOffset.Zero.
    val targetOffset = IntOffset.Zero
    c(targetOffset, distanceInt.toAnimationSpec())
}
