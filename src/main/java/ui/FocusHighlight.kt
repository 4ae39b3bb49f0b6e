package ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.animation3.LayoutModifiers

/** Grows the element while [isFocused] holds, the focus highlight that the option tiles share. */
@Composable
fun Modifier.focusHighlight(isFocused: Boolean): Modifier = LayoutModifiers.highlight(isFocused, this)
