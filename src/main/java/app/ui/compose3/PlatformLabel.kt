/*
 * Renders a platform label where two exact keys get fixed names, any other text is upper-cased,
 * and emphasis picks both accent alpha and font weight.
 */
package app.ui.compose3

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import app.feed.ThemeColors
import androidx.compose.foundation.layout.RowScope

/** Platform suggestion label; "android" and "androidgames" are shown as APPS and GAMES. */
class PlatformLabel(
    private val text: String,
    private val emphasized: Boolean,
) {

    @Composable
    operator fun invoke(scope: RowScope) {
        // Matching is exact and case-sensitive, so "Android" falls to the else branch and shows
        // ANDROID.
        val label = when (text) {
            "android" -> "APPS"
            "androidgames" -> "GAMES"
            else -> text.uppercase()
        }
        // Emphasized gives full alpha and ExtraBold; otherwise 0.6 alpha and Bold.
        Text(
            text = label,
            color = if (emphasized) ThemeColors.getThemeAccentColor()
            else ThemeColors.getThemeAccentColor().copy(alpha = 0.6f),
            fontSize = 11.sp,
            fontWeight = if (emphasized) FontWeight.ExtraBold else FontWeight.Bold,
        )
    }
}
