/*
 * Renders a header label upper-cased in 11 sp bold theme accent color, dimmed to half alpha unless
 * selected.
 */
package app.ui.compose3

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import app.feed.ThemeColors
import androidx.compose.foundation.layout.RowScope

/**
 * Label of the hidden-mode header; drawn at half alpha when not selected.
 */
class HiddenModeLabel(
    private val text: String,
    private val selected: Boolean,
) {

    @Composable
    operator fun invoke(scope: RowScope) {
        // Both branches read the same accent color; the unselected one only swaps its alpha to
        // 0.5.
        Text(
            text = text.uppercase(),
            color = if (selected) ThemeColors.getThemeAccentColor()
            else ThemeColors.getThemeAccentColor().copy(alpha = 0.5f),
            fontSize = 11.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}
