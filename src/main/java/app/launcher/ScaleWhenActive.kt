package app.launcher

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale

/**
 * Grows the element slightly while [active] (focused or selected), animating back to its own
 * size when it stops being active.
 */
@Composable
fun Modifier.scaleWhenActive(active: Boolean): Modifier {
    val scale = animateFloatAsState(if (active) 1.05f else 1f, label = "scaleWhenActive").value
    return scale(scale)
}
