/*
 * Lets the user pick how system backgrounds are scaled. A focusable settings card holds a title, a
 * description and a row with one chip per scale mode. Each chip tracks its own focus for its look.
 * A click only reports the mode through onScaleSelected, and the caller keeps the choice and
 * passes it back as scaleMode.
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

/** One choice of the system background scale row, drawn as the game background row's chips are. */
@Composable
internal fun SystemBackgroundScaleModeChip(
    scaleMode: ScaleMode,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // Set by onFocusChanged below; it drives this chip's scaling, fill and outline.
    val isFocused = remember { mutableStateOf(false) }
    // The when covers every mode, so a new ScaleMode entry won't compile until it gets a label
    // here.
    val label =
        when (scaleMode) {
            ScaleMode.Crop -> stringResource(R.string.esde_settings_background_scale_crop)
            ScaleMode.Fit -> stringResource(R.string.esde_settings_background_scale_fit)
        }
    // Selection outranks focus: a selected chip keeps its strong fill while focused, and only an
    // unselected chip shows the lighter focused fill.
    val bg =
        if (isSelected) {
            ThemeColors.getThemePrimaryColor().copy(alpha = 0.7f)
        } else if (isFocused.value) {
            ThemeColors.getThemePrimaryColor().copy(alpha = 0.3f)
        } else {
            Color.White.copy(alpha = 0.1f)
        }

    // onFocusChanged comes before focusable so that it sees this chip's focus. The border is 1 dp
    // when the chip is selected or focused and 0 dp otherwise, and only a selected chip draws it
    // in the theme colour.
    Box(
        modifier =
            modifier
                .height(40.dp)
                .scaleWhenActive(isFocused.value)
                .withBackgroundColor(8.dp, bg)
                .withBorderColor(
                    8.dp,
                    if (isSelected || isFocused.value) 1.dp else 0.dp,
                    if (isSelected) ThemeColors.getThemePrimaryColor() else Color.White.copy(alpha = 0.3f),
                ).clipRounded(8.dp)
                .onFocusChanged { isFocused.value = it.isFocused }
                .clickable { onClick() }
                .focusable(),
        contentAlignment = Alignment.Center,
    ) {
        // Bold text marks the selected chip whether or not it has focus.
        Text(
            text = label,
            color = Color.White,
            fontSize = 11.sp,
            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Medium,
        )
    }
}

/** How system backgrounds fill the screen: one chip per [ScaleMode], the current one selected. */
@Composable
internal fun SystemBackgroundScaleModeSelector(
    scaleMode: ScaleMode,
    onScaleSelected: (ScaleMode) -> Unit,
) {
    // The card's own focus, kept apart from each chip's flag.
    val isFocused = remember { mutableStateOf(false) }

    // The card is a focus target of its own, and its highlight follows only that focus, not focus
    // on the chips inside it.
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
            text = stringResource(R.string.esde_settings_system_background_scale_mode),
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
        )

        Spacer(Modifier.height(4.dp))

        Text(
            text = stringResource(R.string.esde_settings_system_background_scale_mode_description),
            color = Color.Gray,
            fontSize = 14.sp,
        )

        Spacer(Modifier.height(12.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The chips follow the enum's declaration order, and weight(1f) gives each one an
            // equal share of the row's width.
            ScaleMode.entries.forEach { scale ->
                SystemBackgroundScaleModeChip(
                    scaleMode = scale,
                    isSelected = scale == scaleMode,
                    onClick = { onScaleSelected(scale) },
                    modifier = Modifier.weight(1f),
                )
            }
        }
    }
}
