/*
 * Renders a settings row that turns the OLED-mode manager's keyboard exemption on or off and shows
 * its current ON/OFF state. Clicking the row calls toggleExempt on the manager. The label is
 * rebuilt from exemptState.value on each composition. A remembered focus flag, set from focus
 * events on the row, drives the gradient background, the border width, the icon scale and the text
 * size, weight and colour, so the focused row stands out.
 */
package ui.components.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.animation3.focusScale
import jr.brian.home.R
import managers.LocalOledModeManager
import ui.gradient.focusBorderBrush
import styles.focusGradientBrush
import theme.primaryThemeColor
import theme.secondaryThemeColor
import app.display.rememberConditionalFocus
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Keyboard

/**
 * Settings item that toggles whether the keyboard is exempt from OLED mode.
 */
@Composable
fun KeyboardOledExemptToggleItem() {
    // Taken from the nearest provider of LocalOledModeManager above this composable in the tree.
    val oledManager = LocalOledModeManager.current
    // Read once per composition, and the ON/OFF label at the end uses this value, so the label
    // reflects the state as of the latest recomposition.
    val isExempt = oledManager.exemptState.value
    // Remembered so the flag survives recomposition; only the onFocusChanged callback on the Box
    // writes it.
    val isFocused = remember { mutableStateOf(false) }
    // This requester is attached to the Box below, which lets focus be moved onto this row.
    val focusRequester = rememberConditionalFocus(true)

    Column(
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.fillMaxWidth(1f)
    ) {
        // The modifier order matters: background and border are drawn before clip, clickable and
        // focusable come after them, and padding is last, so the 16dp inset applies only to the
        // content and not to the clickable, decorated area. The border is 0dp wide when unfocused,
        // so only the focused row shows an outline.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester)
                .onFocusChanged { isFocused.value = it.isFocused }
                .background(
                    brush = focusGradientBrush(isFocused.value),
                    shape = RoundedCornerShape(16.dp)
                )
                .border(
                    width = if (isFocused.value) 2.dp else 0.dp,
                    brush = focusBorderBrush(
                        isFocused.value,
                        listOf(
                            primaryThemeColor().copy(alpha = 0.8f),
                            secondaryThemeColor().copy(alpha = 0.6f)
                        )
                    ),
                    shape = RoundedCornerShape(16.dp)
                )
                .clip(RoundedCornerShape(16.dp))
                .clickable { oledManager.toggleExempt() }
                .focusable()
                .padding(16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // SpaceBetween places the text block at the start and pushes the ON/OFF label to the
            // far end.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the icon and text the width left over after the status label,
                // so a long description cannot squeeze the label.
                Row(
                    modifier = Modifier.weight(1f),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The title string doubles as the accessibility description, and the icon's
                    // scale follows the focus flag.
                    Icon(
                        imageVector = Icons.Filled.Keyboard,
                        contentDescription = stringResource(R.string.settings_keyboard_oled_exempt_title),
                        modifier = Modifier.size(32.dp)
                            .focusScale(isFocused.value),
                        tint = Color.White
                    )
                    Spacer(modifier = Modifier.size(16.dp))
                    Column {
                        // When focused, the title grows from 16sp SemiBold to 18sp Bold.
                        Text(
                            text = stringResource(R.string.settings_keyboard_oled_exempt_title),
                            color = Color.White,
                            fontSize = if (isFocused.value) 18.sp else 16.sp,
                            fontWeight = if (isFocused.value) FontWeight.Bold else FontWeight.SemiBold
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        // The description is gray when unfocused and near-white at 0.9 alpha when
                        // focused.
                        Text(
                            text = stringResource(R.string.settings_keyboard_oled_exempt_description),
                            color = if (isFocused.value) 
                                Color.White.copy(alpha = 0.9f) else Color.Gray,
                            fontSize = 14.sp
                        )
                    }
                }
                // When isExempt is true this shows settings_toggle_on in green, otherwise
                // settings_toggle_off in gray.
                Text(
                    text = if (isExempt) stringResource(R.string.settings_toggle_on) else stringResource(R.string.settings_toggle_off),
                    color = if (isExempt) Color.Green else Color.Gray,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}
