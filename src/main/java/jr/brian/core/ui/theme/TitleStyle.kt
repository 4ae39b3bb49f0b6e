package jr.brian.core.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.TextStyle

/**
 * The style a title is drawn in (app.library5.NowTitlePlate): [style], the look's, for a title in Latin letters, which
 * the look's fonts hold; else [fallback], the default typography's, whose system font holds the others.
 */
@Composable
fun rememberTitleStyle(title: String, style: TextStyle, fallback: TextStyle): TextStyle =
    remember(title, style, fallback) { if (title.all { it.code < 0x250 }) style else fallback }
