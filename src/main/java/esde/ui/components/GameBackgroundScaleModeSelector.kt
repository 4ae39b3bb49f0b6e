/*
 * Renders a settings card that lets the user pick a game background scale mode from a row of
 * chips. The selector walks every ScaleMode entry and builds one chip for each, marking the entry
 * equal to the current scaleMode as selected and passing the tapped value back through
 * onScaleSelected. The card and each chip keep their own remembered focus flag, set from
 * onFocusChanged, which drives highlight, border and scaling. The chosen mode is not stored here,
 * so the caller must pass the new value back in for the selection to move.
 */
package esde.ui.components

import app.launcher.clipRounded
import app.launcher.scaleWhenActive
import app.launcher.withBackgroundColor
import app.launcher.withBorderColor
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.prefs.BackgroundScaleMode as ScaleMode
import app.feed.ThemeColors
import jr.brian.home.R

@Composable
internal fun GameBackgroundScaleModeChip(
    scaleMode: ScaleMode,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // Focus flag local to this chip, written by onFocusChanged below; it only changes visuals, so
    // focus and selection stay independent.
    val isFocused = remember { mutableStateOf(false) }
    // Used as an expression, this when must cover every enum entry, so adding a new scale mode
    // causes a compile error here until it gets a label.
    val label =
        when (scaleMode) {
            ScaleMode.Crop -> stringResource(R.string.esde_settings_background_scale_crop)
            ScaleMode.Fit -> stringResource(R.string.esde_settings_background_scale_fit)
        }
    val unfocusedBg = Color.White.copy(alpha = 0.1f)
    // Selection takes priority over focus: a chip that is both selected and focused keeps the 0.7
    // alpha fill, not the 0.3 one.
    val bg =
        if (isSelected) {
            ThemeColors.getThemePrimaryColor().copy(alpha = 0.7f)
        } else if (isFocused.value) {
            ThemeColors.getThemePrimaryColor().copy(alpha = 0.3f)
        } else {
            unfocusedBg
        }

    // The border is 1dp when the chip is selected or focused and 0dp otherwise. Its colour is the
    // theme primary only when selected, so a focused but unselected chip gets a faint white
    // outline.
    Box(
        modifier =
            modifier
                .height(40.dp)
                .scaleWhenActive(isFocused.value)
                .withBackgroundColor(8.dp, bg)
                .withBorderColor(
                    8.dp,
                    if (isSelected || isFocused.value) 1.dp else 0.dp,
                    if (isSelected) {
                        ThemeColors.getThemePrimaryColor()
                    } else {
                        Color.White.copy(alpha = 0.3f)
                    },
                ).clipRounded(8.dp)
                .onFocusChanged { isFocused.value = it.isFocused }
                .clickable { onClick() }
                .focusable(),
        contentAlignment = Alignment.Center,
    ) {
        // Bold weight marks the selected chip in its text as well as in its fill.
        Text(
            text = label,
            color = Color.White,
            fontSize = 11.sp,
            fontWeight =
                if (isSelected) {
                    FontWeight.Bold
                } else {
                    FontWeight.Medium
                },
        )
    }
}

@Composable
internal fun GameBackgroundScaleModeSelector(
    scaleMode: ScaleMode,
    onScaleSelected: (ScaleMode) -> Unit,
) {
    // Card-level focus flag passed to focusableSettingCard so that the whole card reacts while it
    // holds focus.
    val isFocused = remember { mutableStateOf(false) }

    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .focusableSettingCard(isFocused.value)
                .onFocusChanged { isFocused.value = it.isFocused }
                .focusable()
                .padding(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.esde_settings_game_background_scale_mode),
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
        )

        Spacer(Modifier.height(4.dp))

        Text(
            text = stringResource(R.string.esde_settings_game_background_scale_mode_description),
            color = Color.Gray,
            fontSize = 14.sp,
        )

        Spacer(Modifier.height(12.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Chips follow enum declaration order, and weight(1f) splits the row evenly: with the
            // two modes, each chip takes half the width minus the 8dp gap.
            ScaleMode.entries.forEach { scale ->
                GameBackgroundScaleModeChip(
                    scaleMode = scale,
                    isSelected = scale == scaleMode,
                    onClick = { onScaleSelected(scale) },
                    modifier = Modifier.weight(1f),
                )
            }
        }
    }
}
