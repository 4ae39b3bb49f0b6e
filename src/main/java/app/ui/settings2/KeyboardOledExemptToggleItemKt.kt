/*
 * Renders a full-width settings card that flips the keyboard OLED exemption preference when
 * clicked and shows its current state as a label on the right. The preference is read from and
 * written to the theme manager supplied through LocalProvidedValues. Focus is tracked in local
 * state, and that one flag drives the card's background, border width, icon modifier, title size
 * and weight, and description color. The on/off label uses the value read when the composable
 * runs, so it shows a new value only after recomposition.
 */
@file:JvmName("KeyboardOledExemptToggleItemKt")

package app.ui.settings2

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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import brian.home.R

import app.display.rememberConditionalFocus
import app.feed.ThemeColors
import ui.gradient.BorderBrushFactory
import styles.focusGradientBrush
import app.providers.LocalProvidedValues
import app.animation3.focusScale
import app.icons.AppIcons

/**
 * Focusable settings card for the keyboard OLED exemption, showing its
 * current on/off state.
 */
@Composable
fun KeyboardOledExemptToggleItem() {
    val prefs = LocalProvidedValues.ThemeManagerLocal.current
    // This value is read once per composition. The click handler reads the preference again
    // instead of using this snapshot, so a click inverts whatever is stored at that moment.
    val isEnabled = prefs.getKeyboardOledExemptEnabled()
    
    // This flag starts false and only onFocusChanged on the card Box updates it, so every
    // focus-driven style follows the Box and not its children.
    var isFocused by remember { mutableStateOf(false) }
    val focusRequester = rememberConditionalFocus(true)
    
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val cardBrush = focusGradientBrush(isFocused)
        val borderBrush = BorderBrushFactory.borderBrush(
            isFocused,
            listOf(
                ThemeColors.primaryAccent().copy(alpha = 0.8f),
                ThemeColors.secondaryAccent().copy(alpha = 0.6f)
            )
        )
        // Modifier order matters here. The background and border use the same rounded shape, and
        // clip then bounds the click indication to those 16 dp corners. Padding comes last, so its
        // inset affects only the content and not the clickable or focusable area. An unfocused
        // card gets a 0 dp border.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester)
                .onFocusChanged { isFocused = it.isFocused }
                .background(cardBrush, RoundedCornerShape(16.dp))
                .border(
                    if (isFocused) 2.dp else 0.dp,
                    borderBrush,
                    RoundedCornerShape(16.dp)
                )
                .clip(RoundedCornerShape(16.dp))
                .clickable {
                    // This reads the stored value fresh and writes its negation, so a stored false
                    // becomes true and a stored true becomes false.
                    prefs.setKeyboardOledExemptEnabled(!prefs.getKeyboardOledExemptEnabled())
                }
                .focusable()
                .padding(16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight 1 gives the icon and texts all the width left after the status label, so
                // a long title shrinks this side instead of pushing the label off the card.
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The title string doubles as the icon's content description, so accessibility
                    // services read the same text the card shows.
                    Icon(
                        imageVector = AppIcons.itemIcon(),
                        contentDescription = stringResource(R.string.settings_keyboard_oled_exempt_title),
                        modifier = Modifier.size(32.dp).focusScale(isFocused),
                        tint = Color.White
                    )
                    Spacer(modifier = Modifier.size(16.dp))
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Focus grows the title by 2 sp and bolds it. The description below keeps
                        // 14 sp and only brightens from gray.
                        Text(
                            text = stringResource(R.string.settings_keyboard_oled_exempt_title),
                            fontSize = if (isFocused) 18.sp else 16.sp,
                            fontWeight = if (isFocused) FontWeight.Bold else FontWeight.SemiBold,
                            color = Color.White
                        )
                        Spacer(modifier = Modifier.size(4.dp))
                        Text(
                            text = stringResource(R.string.settings_keyboard_oled_exempt_description),
                            fontSize = 14.sp,
                            color = if (isFocused) Color.White.copy(alpha = 0.9f) else Color.Gray
                        )
                    }
                }
                // This label follows the snapshot read at the top of the function and picks green
                // or gray from it.
                Text(
                    text = if (isEnabled) {
                        stringResource(R.string.settings_toggle_on)
                    } else {
                        stringResource(R.string.settings_toggle_off)
                    },
                    color = if (isEnabled) Color.Green else Color.Gray,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}
