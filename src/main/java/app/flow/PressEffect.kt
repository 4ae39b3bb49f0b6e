package app.flow

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The press feedback of a card, animated over 120 ms: its scale (0.95 while [isPressed], else 1)
 * and the padding around it (2 dp while pressed, else none).
 */
@Composable
fun animatePressEffect(isPressed: Boolean): Pair<Float, Dp> {
    val scale = animateFloatAsState(if (isPressed) 0.95f else 1f, tween(120), label = "pressScale")
    val padding = animateDpAsState(if (isPressed) 2.dp else 0.dp, tween(120), label = "pressPadding")
    return scale.value to padding.value
}
