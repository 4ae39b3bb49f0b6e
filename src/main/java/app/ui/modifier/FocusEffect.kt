package app.ui.modifier

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.animation3.focusScale

/** The focus effect of a card or icon: it grows while [isFocused]. */
@Composable
fun Modifier.focusEffect(isFocused: Boolean): Modifier = focusScale(isFocused)
