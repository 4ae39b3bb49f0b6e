package app.animation3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import animation.getAnimatedFocusedScale

/** Grows the element to 1.05 while [isFocused], springing back to 1 when focus leaves. */
@Composable
fun Modifier.focusScale(isFocused: Boolean): Modifier = scale(getAnimatedFocusedScale(isFocused))

/** A row's selection icon grown with its row while [isFocused], as [focusScale] grows the row. */
@Composable
fun Modifier.iconFocusScale(isFocused: Boolean): Modifier = focusScale(isFocused)
