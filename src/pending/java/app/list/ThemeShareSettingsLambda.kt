/*
 * Composable pieces for a theme-sharing settings screen, each driven by one enabled flag and one
 * click callback. Two rows pass fixed string resources to SettingsComponents.iconToggleSetting. A
 * text block swaps its body text and shows a button only when enabled. A status row and a
 * full-width button switch icon, colors and labels on the same flag, with the button label drawn
 * by PreviewLambda. None of them hold state; callers own the flag and react to clicks.
 */
package app.list

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import brian.home.R
import app.feed.ThemeColors
import app.ui.settings2.ComposableSingletons
import esde.ui.components.SettingsComponents
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Wifi
import androidx.compose.material.icons.filled.WifiOff

/**
 * Renders a toggle row that is never checked and never enabled; the enabled argument only drives
 * isFocused, so it controls focus highlighting, not the toggle. Clicks still go straight to
 * onClick.
 */
@Composable
internal fun ThemeShareSettingsLambda(
    enabled: Boolean,
    onClick: () -> Unit,
) {
    SettingsComponents.iconToggleSetting(
        title = stringResource(R.string.frontend_settings_add_systems_title),
        description = stringResource(R.string.frontend_settings_add_systems_description),
        checked = false,
        isEnabled = false,
        onClick = onClick,
        isFocused = enabled,
    )
}

/**
 * Same shape as ThemeShareSettingsLambda with the filter-systems strings: checked and isEnabled
 * are fixed to false and enabled feeds isFocused.
 */
@Composable
internal fun FilterSystemsLambda(
    enabled: Boolean,
    onClick: () -> Unit,
) {
    SettingsComponents.iconToggleSetting(
        title = stringResource(R.string.frontend_settings_filter_systems_title),
        description = stringResource(R.string.frontend_settings_filter_systems_description),
        checked = false,
        isEnabled = false,
        onClick = onClick,
        isFocused = enabled,
    )
}

@Composable
internal fun HyperlinkLambda(
    enabled: Boolean,
    onClick: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The flag picks the body string: true gives the mjolnir variant, false the generic one.
        val bodyRes = if (enabled) {
            R.string.home_interception_dialog_body_mjolnir
        } else {
            R.string.home_interception_dialog_body_generic
        }
        Text(
            text = stringResource(bodyRes),
            style = MaterialTheme.typography.bodyMedium,
            color = Color.White.copy(alpha = 0.85f),
        )
        // The button appears only when enabled, so with enabled false the block is text only and
        // onClick cannot fire from here.
        if (enabled) {
            TextButton(
                onClick = onClick,
                modifier = Modifier.padding(top = 4.dp),
                content = ComposableSingletons.previewLambda,
            )
        }
    }
}

@Composable
internal fun ScreenContentLambda2(
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // ── Status row ───────────────────────────────────────────────────
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A 36dp rounded badge; when enabled it takes a 20% tint of the theme primary color,
        // otherwise a faint white wash.
        Box(
            modifier = Modifier
                .size(36.dp)
                .background(
                    color = if (enabled) ThemeColors.primary().copy(alpha = 0.20f)
                    else Color.White.copy(alpha = 0.07f),
                    shape = RoundedCornerShape(10.dp),
                ),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = if (enabled) Icons.Filled.Wifi else Icons.Filled.WifiOff,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = if (enabled) ThemeColors.primary() else Color.White.copy(alpha = 0.40f),
            )
        }
        Spacer(Modifier.width(10.dp))
        // The status text is a literal, not a string resource, and dims to 35% white when not
        // sharing.
        Text(
            text = if (enabled) "Broadcasting your theme…" else "Not sharing",
            color = if (enabled) ThemeColors.primary().copy(alpha = 0.80f) else Color.White.copy(alpha = 0.35f),
            fontSize = 13.sp,
            letterSpacing = 0.1.sp,
        )
    }
    val buttonShape = RoundedCornerShape(10.dp)
    // Button colors are inverted relative to the status row: enabled uses the fixed color constant
    // at 12% fill and 35% border alpha, disabled uses the theme primary at 18% and 35%.
    val containerColor = if (enabled) {
        Color(4293212469L).copy(alpha = 0.12f)
    } else {
        ThemeColors.primary().copy(alpha = 0.18f)
    }
    val borderColor = if (enabled) {
        Color(4293212469L).copy(alpha = 0.35f)
    } else {
        ThemeColors.primary().copy(alpha = 0.35f)
    }
    // Only containerColor is overridden, so other button colors keep ButtonDefaults values;
    // elevation is zeroed below so the 1dp border alone outlines the button.
    val themeButtonColors = ButtonDefaults.buttonColors(containerColor = containerColor)
    Button(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp),
        shape = buttonShape,
        colors = themeButtonColors,
        elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp),
        border = BorderStroke(1.dp, borderColor),
    ) {
        // Passes the same flag to PreviewLambda, keeping the button's icon and label in step with
        // the status row.
        PreviewLambda(enabled)
    }
}

/**
 * Centered button label: enabled shows Wifi with the stop text in full white, disabled shows
 * WifiOff with the start text at 90% white.
 */
@Composable
private fun PreviewLambda(enabled: Boolean) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
        modifier = Modifier.fillMaxWidth(),
    ) {
        // Plain local alias of the parameter, read on each composition, so it always equals the
        // current argument.
        val updatedEnabled = enabled
        Icon(
            imageVector = if (updatedEnabled) Icons.Filled.Wifi else Icons.Filled.WifiOff,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = if (updatedEnabled) ThemeColors.primary() else Color.White.copy(alpha = 0.40f),
        )
        Spacer(Modifier.width(8.dp))
        Text(
            text = if (updatedEnabled) {
                "Stop Broadcasting"
            } else {
                "Broadcast My Theme"
            },
            style = MaterialTheme.typography.bodyMedium.copy(
                fontWeight = FontWeight.SemiBold,
                letterSpacing = 0.3.sp,
                fontSize = 14.sp,
            ),
            color = if (updatedEnabled) Color.White else Color.White.copy(alpha = 0.9f),
        )
    }
}
