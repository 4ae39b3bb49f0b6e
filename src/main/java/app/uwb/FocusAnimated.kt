package app.uwb

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.animation3.focusScale

/** Grows the element while [isFocused] and springs back when focus leaves. */
@Composable
fun Modifier.focusAnimated(isFocused: Boolean): Modifier = focusScale(isFocused)
