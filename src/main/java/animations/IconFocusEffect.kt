package animations

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.animation3.LayoutModifiers

/** Grows a settings icon while [isFocused] holds, with the springy focus highlight of the tiles. */
@Composable
fun Modifier.iconFocusEffect(isFocused: Boolean): Modifier = LayoutModifiers.highlight(isFocused, this)
