package app.ui.animation

import androidx.compose.runtime.Composable
import animation.getAnimatedFocusedScale

/** The scale of a focusable tile: 1.05 while [focused], springing back to 1 when focus leaves. */
@Composable
fun animateFocusScale(focused: Boolean): Float = getAnimatedFocusedScale(focused)
