/*
 * Composable that draws a small, bold, uppercase label, dimmed to half alpha unless highlighted.
 */
package app.ui.search

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.feed.ThemeColors

@Composable
fun HiddenModeLabel(text: String, highlighted: Boolean) {
    Text(
        text = text.uppercase(),
        color = if (highlighted) ThemeColors.textColor()
            else ThemeColors.textColor().copy(alpha = 0.5f),
        fontSize = 11.sp,
        fontWeight = FontWeight.Bold
    )
}
