/*
 * Draws a full-width rounded banner with one centered line of text that summarises a count for the
 * grid settings. Three parts pick their look from the same condition: the background, the border
 * and the text colour use the accent colour when unlimited mode is on or nothing is hidden, and
 * the error colour otherwise. The text is one of six string resources, chosen by the mode and the
 * counts. The chosen count is formatted into that resource.
 */
@file:JvmName("GridLayoutLabelKt")

package app.ui.settings2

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
import app.feed.ThemeColors
import brian.home.R

/**
 * Stateless: everything shown comes from the four arguments, so the caller must pass new counts
 * for the banner to change.
 */
@Composable
fun GridLayoutLabel(
    visibleCount: Int,
    hiddenCount: Int,
    unlimitedCount: Int,
    isUnlimitedMode: Boolean,
) {
    Box(
        modifier =
            Modifier
                .fillMaxWidth(1f)
                .background(
                    color =
                        if (isUnlimitedMode || hiddenCount == 0) {
                            ThemeColors.accentColor().copy(alpha = 0.15f)
                        } else {
                            ThemeColors.errorColor().copy(alpha = 0.15f)
                        },
                    shape = RoundedCornerShape(12.dp),
                ).border(
                    width = 1.dp,
                    color =
                        if (isUnlimitedMode || hiddenCount == 0) {
                            // The border uses the same hue as the fill but at 0.5 alpha instead of
                            // 0.15, so the outline stands out against the faint background.
                            ThemeColors.accentColor().copy(alpha = 0.5f)
                        } else {
                            ThemeColors.errorColor().copy(alpha = 0.5f)
                        },
                    shape = RoundedCornerShape(12.dp),
                ).padding(16.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // In unlimited mode only unlimitedCount matters. Otherwise, hiddenCount greater than zero
        // picks a "hidden" resource that takes both counts, and any other value picks an "all
        // visible" resource.
        val text =
            if (isUnlimitedMode) {
                // Only exactly 1 is singular, so 0 or 5 both use the plural resource.
                if (unlimitedCount == 1) {
                    stringResource(R.string.settings_grid_unlimited_mode_singular, unlimitedCount)
                } else {
                    stringResource(R.string.settings_grid_unlimited_mode_plural, unlimitedCount)
                }
            } else {
                if (hiddenCount > 0) {
                    // Singular only when both counts are 1; visibleCount 1 with hiddenCount 2
                    // still takes the plural resource.
                    if (visibleCount == 1 && hiddenCount == 1) {
                        stringResource(R.string.settings_grid_apps_hidden_singular, visibleCount, hiddenCount)
                    } else {
                        stringResource(R.string.settings_grid_apps_hidden_plural, visibleCount, hiddenCount)
                    }
                } else {
                    if (visibleCount == 1) {
                        stringResource(R.string.settings_grid_all_apps_visible_singular, visibleCount)
                    } else {
                        stringResource(R.string.settings_grid_all_apps_visible_plural, visibleCount)
                    }
                }
            }

        val textColor =
            if (isUnlimitedMode || hiddenCount == 0) {
                ThemeColors.accentColor()
            } else {
                ThemeColors.errorColor()
            }

        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(1f),
            color = textColor,
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
        )
    }
}
