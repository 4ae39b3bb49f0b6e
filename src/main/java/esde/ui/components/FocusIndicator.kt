package esde.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Outlines a settings control while it holds focus, so a controller user can see which one is
 * current; an unfocused control is left as it is.
 */
fun Modifier.focusIndicator(isFocused: Boolean): Modifier =
    if (isFocused) border(2.dp, Color.White.copy(alpha = 0.8f), RoundedCornerShape(8.dp)) else this
