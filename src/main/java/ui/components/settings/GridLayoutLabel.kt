/*
 * Draws a full-width rounded panel whose text and tint summarize the grid state. When allAppsShown
 * is true, the text reports hiddenApps. Otherwise, a positive remainingSlots reports hidden apps
 * using remainingPages and remainingSlots, and any other value reports remainingPages as all
 * visible. The background, border and text share one tint rule: they use the secondary theme color
 * when allAppsShown is false and remainingSlots is nonzero, and the primary theme color otherwise.
 */
package ui.components.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.feed.ThemeColors.getThemePrimaryColor
import app.feed.ThemeColors.getThemeSecondaryColor
import jr.brian.home.R

/**
 * Label describing the current grid layout: unlimited mode, hidden apps,
 * or all apps visible. Uses the secondary theme color while apps are hidden.
 */
@Composable
fun GridLayoutLabel(
    remainingPages: Int,
    remainingSlots: Int,
    hiddenApps: Int,
    allAppsShown: Boolean
) {
    // The background uses the tint color at 15% alpha and the border uses it at 50% alpha, both on
    // the same 12 dp rounded shape, so the fill stays faint while the outline remains visible.
    var modifier = Modifier
        .fillMaxWidth()
        .background(
            color = if (!allAppsShown && remainingSlots != 0)
                getThemeSecondaryColor().copy(alpha = 0.15f)
            else
                getThemePrimaryColor().copy(alpha = 0.15f),
            shape = RoundedCornerShape(12.dp)
        )
        .border(
            width = 1.dp,
            color = if (!allAppsShown && remainingSlots != 0)
                getThemeSecondaryColor().copy(alpha = 0.5f)
            else
                getThemePrimaryColor().copy(alpha = 0.5f),
            shape = RoundedCornerShape(12.dp)
        )

    Box(
        modifier = modifier.padding(16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The branches are checked in order, so allAppsShown takes priority even when
        // remainingSlots is positive, and the text then uses hiddenApps rather than the page or
        // slot counts.
        val textString = if (allAppsShown) {
            val count = hiddenApps
            if (count == 1)
                stringResource(id = R.string.settings_grid_unlimited_mode_singular, count)
            else
                stringResource(id = R.string.settings_grid_unlimited_mode_plural, count)
        } else if (remainingSlots > 0) {
            val visible = remainingPages
            val hidden = remainingSlots
            // The singular string is used only when both counts equal 1; for example,
            // remainingPages 1 with remainingSlots 3 still takes the plural string with both
            // values as arguments.
            if (visible == 1 && hidden == 1) {
                stringResource(id = R.string.settings_grid_apps_hidden_singular, visible, hidden)
            } else {
                stringResource(id = R.string.settings_grid_apps_hidden_plural, visible, hidden)
            }
        } else {
            val count = remainingPages
            if (count == 1)
                stringResource(id = R.string.settings_grid_all_apps_visible_singular, count)
            else
                stringResource(id = R.string.settings_grid_all_apps_visible_plural, count)
        }

        // The text uses the same tint condition as the panel but at full opacity, centered across
        // the padded width supplied by the Box.
        Text(
            text = textString,
            color = if (!allAppsShown && remainingSlots != 0)
                getThemeSecondaryColor()
            else
                getThemePrimaryColor(),
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
