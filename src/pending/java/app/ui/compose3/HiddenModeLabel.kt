package app.ui.compose3

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.compose2.Text
import app.feed.ThemeColors
import app.ui.layout.ComposeScope

/**
 * Label of the hidden-mode header; drawn at half alpha when not selected.
 */
class HiddenModeLabel(
    private val text: String,
    private val selected: Boolean,
) {

    /**
     * The text is uppercased before drawing, so any case can be passed. Unselected labels use the
     * theme accent color at 0.5 alpha.
     */
    @Composable
    operator fun invoke(scope: ComposeScope) {
        Text(
            text = text.uppercase(),
            color = if (selected) ThemeColors.getThemeAccentColor()
            else ThemeColors.getThemeAccentColor().copy(alpha = 0.5f),
            fontSize = 11.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}
