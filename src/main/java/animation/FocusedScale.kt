package animation

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable

/**
 * The scale of a focusable element: 1.05 while [isFocused], springing back to 1 when focus leaves.
 */
@Composable
fun getAnimatedFocusedScale(isFocused: Boolean): Float =
    animateFloatAsState(
        targetValue = if (isFocused) 1.05f else 1.0f,
        animationSpec = spring(dampingRatio = 0.5f, stiffness = 1500.0f),
        label = "focusedScale"
    ).value
