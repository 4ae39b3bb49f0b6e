package esde.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The card behind a settings group: a faint rounded fill, brighter and outlined while the card
 * holds focus.
 */
fun Modifier.focusableSettingCard(isFocused: Boolean): Modifier =
    background(Color.White.copy(alpha = if (isFocused) 0.12f else 0.05f), RoundedCornerShape(8.dp))
        .focusIndicator(isFocused)
