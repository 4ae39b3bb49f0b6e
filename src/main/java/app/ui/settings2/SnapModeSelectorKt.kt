/*
 * Renders the snap-mode setting as a focusable card holding a row of chips, one per offered
 * display mode. SnapModeSelector owns the card's focus flag and the mode list, and it tells each
 * chip whether its mode equals the current one. Each chip gets a callback that reports its mode
 * upward. Each SnapModeChip tracks its own focus, which together with selection drives its border,
 * highlight and font weight. Selection is not stored here: the caller must pass the new mode back
 * as displayMode for a chip to show as selected.
 */
@file:JvmName("SnapModeSelectorKt")

package app.ui.settings2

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
import androidx.compose.material.Text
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
import app.animation3.LayoutModifiers
import app.feed.ThemeColors
import app.launcher4.DisplayMode
import esde.ui.components.focusableSettingCard
import brian.home.R

@Composable
fun SnapModeChip(
    displayMode: DisplayMode, 
    isSelected: Boolean, 
    onClick: () -> Unit, 
    modifier: Modifier
) {
    // Whether this chip has focus; remember keeps the flag across recompositions.
    val resultState = remember{mutableStateOf(false)}
    // The first mode has no label of its own
    val snapModeChip = when (displayMode.ordinal) {
        0 -> ""
        1 -> stringResource(R.string.settings_layout_snap_mode_icon)
        2 -> stringResource(R.string.settings_layout_snap_mode_grid)
        else -> throw NoWhenBranchMatchedException()
    }
    val androidModifier = modifier.height(40.dp)
    // The highlight depends only on focus, not on selection.
    val androidModifier2 = LayoutModifiers.highlight(resultState.value, androidModifier)
    // Selection wins over focus, so a chip that is both selected and focused gets the 0.7 alpha
    // accent, not 0.3.
    val borderColor = when {
        isSelected -> ThemeColors.accent().copy(alpha = 0.7f)
        resultState.value -> ThemeColors.accent().copy(alpha = 0.3f)
        else -> Color.White.copy(alpha = 0.1f)
    }
    // The modifiers wrap in the order height, highlight, rounded background, border, then clip.
    // The border is 1.dp when the chip is selected or focused and 0.dp otherwise, so an idle chip
    // shows only its translucent fill.
    val androidModifier3 = LayoutModifiers.clip(
        LayoutModifiers.border(
            8f,
            LayoutModifiers.roundedBackground(8f, androidModifier2, borderColor),
            if (isSelected || resultState.value) 1.dp else 0.dp,
            if (isSelected) LayoutModifiers.themeBorderColor() else Color.White.copy(alpha = 0.3f)
        ),
        8f
    )
    // onFocusChanged sits before focusable so it observes that focus target, and each focus change
    // recomposes the chip with the matching styling.
    Box(
        modifier = androidModifier3 
            .onFocusChanged { resultState.value = it.isFocused }
            .clickable { onClick() }
            .focusable(), 
        
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = snapModeChip, 
            color = Color.White, 
            fontSize = 12.sp, 
            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Medium
        )
    }
}
@Composable
fun SnapModeSelector(displayMode: DisplayMode, onDisplayModeChange: (DisplayMode) -> Unit) {
    // The card's own focus flag, separate from each chip's flag; it drives focusableSettingCard.
    val resultState = remember { mutableStateOf(false) }
    // Only these two modes get chips, so any other current displayMode leaves no chip selected.
    val displayModeArrays = listOf(DisplayMode.ICON, DisplayMode.GRID)
    val snapModeSelector = Modifier.fillMaxWidth(1.0f).focusableSettingCard(
        resultState.value
    ).onFocusChanged { resultState.value = it.isFocused }.focusable().padding(16.dp)
    
    Column(
        modifier = snapModeSelector, 
        verticalArrangement = Arrangement.Top, 
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.settings_layout_snap_mode), 
            color = Color.White, 
            fontSize = 16.sp, 
            fontWeight = FontWeight.SemiBold
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = stringResource(R.string.settings_layout_snap_mode_description), 
            color = Color.Gray, 
            fontSize = 14.sp
        )
        Spacer(modifier = Modifier.height(12.dp))
        Row(
            modifier = Modifier.fillMaxWidth(1.0f), 
            horizontalArrangement = Arrangement.spacedBy(8.dp), 
            verticalAlignment = Alignment.Top
        ) {
            for (entry in displayModeArrays) {
                val mode = entry
                val isSelected = mode == displayMode
                // Each iteration captures its own mode in onClick, and equal weights split the row
                // evenly less the 8.dp gaps.
                SnapModeChip(
                    displayMode = mode,
                    isSelected = isSelected,
                    onClick = { onDisplayModeChange(mode) },
                    modifier = Modifier.weight(1.0f)
                )
            }
        }
    }
}
