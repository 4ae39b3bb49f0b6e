/*
 * Renders one settings card for a marquee tab: a clickable, focusable main row with a title,
 * caption and switch, and beneath it an indented overlay sub-row that appears only while checked
 * is true. The caller owns checked and flips it in response to onClick; the card keeps just two
 * local focus flags, one per row, which drive each row's highlight and focus indicator. Flipping
 * checked adds or removes the sub-row on the next recomposition.
 */
package esde.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import jr.brian.home.R

import app.feed.ThemeColors
import esde.ui.components.focusIndicator

@Composable
fun MarqueeTabSettingsOption(
    index: Int,
    checked: Boolean,
    isOverlay: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit
) {
    // Two separate remembered flags let the main row and the sub-row track focus on their own, so
    // only the focused row is tinted.
    val isFocused = remember { mutableStateOf(false) }
    val isOverlayFocused = remember { mutableStateOf(false) }

    // The background, border and clip all use the same 10dp shape, so the rows' highlight
    // backgrounds are cut to the card's rounded corners.
    Column(
        modifier =
            Modifier.fillMaxWidth()
                .background(
                    ThemeColors.getOledBackgroundColor(),
                    RoundedCornerShape(10.dp)
                )
                .border(1.dp, Color.Gray.copy(alpha = 0.2f), RoundedCornerShape(10.dp))
                .clip(RoundedCornerShape(10.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Main tab option row
        Box(
            modifier =
                Modifier.fillMaxWidth()
                    .focusIndicator(isFocused.value)
                    .onFocusChanged { focusState -> isFocused.value = focusState.isFocused }
                    .background(
                        if (isFocused.value) {
                            // The focused row gets the primary color at 10% alpha. onFocusChanged
                            // sits before focusable in the chain, so it reports that focusable's
                            // state into isFocused.
                            ThemeColors.getThemePrimaryColor().copy(alpha = 0.1f)
                        } else {
                            // When unfocused, the row is transparent and the card's OLED
                            // background shows through.
                            Color.Transparent
                        }
                    )
                    .clickable { onClick() }
                    .focusable()
                    .padding(horizontal = 14.dp, vertical = 12.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the text column all the width the switch leaves, which pushes
                // the switch to the end edge.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // index is zero-based, and the label shows index + 1, so index 0 appears as
                    // tab 1.
                    Text(
                        text = stringResource(R.string.esde_settings_marquee_tab_number, index + 1),
                        fontWeight = FontWeight.Medium,
                        color = Color.White,
                        fontSize = 14.sp
                    )
                    Text(
                        text = stringResource(R.string.esde_settings_marquee_show_on_tab),
                        color = Color.Gray.copy(alpha = 0.7f),
                        fontSize = 12.sp
                    )
                }

                // The switch and the row's clickable both call onClick, so a tap on either goes
                // through the same callback. The switch only displays checked and keeps no state
                // of its own.
                Switch(
                    checked = checked,
                    onCheckedChange = { onClick() },
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = ThemeColors.getThemePrimaryColor(),
                        checkedTrackColor = ThemeColors.getThemePrimaryColor().copy(
                            alpha = 0.5f
                        ),
                        uncheckedThumbColor = Color.Gray,
                        uncheckedTrackColor = Color.DarkGray.copy(alpha = 0.3f)
                    )
                )
            }
        }

        // Overlay on tab sub-option
        if (checked) {
            // This sub-row is focusable but has no click handler, so it can take focus and show
            // its highlight without calling either callback.
            Box(
                modifier =
                    Modifier.fillMaxWidth()
                        .focusIndicator(isOverlayFocused.value)
                        .onFocusChanged { focusState ->
                            isOverlayFocused.value = focusState.isFocused
                        }
                        .background(
                            if (isOverlayFocused.value) {
                                ThemeColors.getThemePrimaryColor().copy(alpha = 0.1f)
                            } else {
                                // When unfocused, a faint dark-gray fill sets the sub-row apart
                                // from the transparent main row above it.
                                Color.DarkGray.copy(alpha = 0.15f)
                            }
                        )
                        .focusable()
                        .padding(
                            start = 28.dp,
                            end = 14.dp,
                            top = 10.dp,
                            bottom = 12.dp
                        ),
                contentAlignment = Alignment.TopStart
            ) {
                // The 28dp start padding, against 14dp on the main row, indents this content under
                // its parent tab option.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Lower alpha on the title (50%) and caption (40%) than on the main row's
                        // text marks this option as secondary.
                        Text(
                            text = stringResource(R.string.esde_settings_description_overlay_on_tab),
                            fontWeight = FontWeight.Normal,
                            color = Color.White.copy(alpha = 0.5f),
                            fontSize = 13.sp
                        )
                        Text(
                            text =
                                stringResource(
                                    R.string
                                        .esde_settings_description_overlay_on_tab_description
                                ),
                            color = Color.Gray.copy(alpha = 0.4f),
                            fontSize = 11.sp
                        )
                    }

                    // Always shown unchecked and disabled
                    Switch(
                        checked = false,
                        onCheckedChange = { },
                        modifier = Modifier.scale(0.85f),
                        enabled = false,
                        colors = SwitchDefaults.colors(
                            checkedThumbColor = ThemeColors.getThemePrimaryColor(),
                            checkedTrackColor = ThemeColors.getThemePrimaryColor().copy(
                                alpha = 0.5f
                            ),
                            uncheckedThumbColor = Color.Gray,
                            uncheckedTrackColor = Color.DarkGray.copy(alpha = 0.3f),
                            disabledUncheckedThumbColor = Color.Gray.copy(alpha = 0.5f),
                            disabledUncheckedTrackColor = Color.DarkGray.copy(alpha = 0.2f)
                        )
                    )
                }
            }
        }
    }
}
