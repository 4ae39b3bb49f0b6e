/*
 * Builds two clickable, focusable, full-width setting rows that share one styling scheme. A
 * remembered focus flag drives the brush from focusBrush, the scale effect and a light gray
 * border. A separate selected or checked state adds a white border and bold text. The selection
 * button decides its state by comparing its value with selectedValue, and the toggle shows an
 * on/off label from string resources in green or gray. Neither row stores the selected or checked
 * state itself, so onClick must update the caller's state before the row's look changes.
 */
@file:JvmName("ThorSettingComponents")

package ui.components.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import common.rounded
import app.launcher.scaleWhenActive
import common.withBackgroundBrush
import common.withBorderColor
import jr.brian.home.R
import app.animation3.BrushFactory.focusBrush

// ---------- Shared selection button (active/inactive) ----------
@Composable
fun ThorSettingSelectionButton(
    text: String,
    value: Any?,
    selectedValue: Any?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Only onFocusChanged below sets this flag, and it drives the brush, the scale and the border,
    // so gaining focus restyles the row without any click.
    var isFocused by remember { mutableStateOf(false) }
    // Structural equality with ==, so null equals null: a button whose value is null counts as
    // selected when selectedValue is also null.
    val isSelected = value == selectedValue

    val brush = focusBrush(isFocused)
    // Selection outranks focus, so a button that is both selected and focused keeps the white
    // border rather than the light gray one.
    val borderColor = when {
        isSelected -> Color.White
        isFocused -> Color.LightGray.copy(alpha = 0.8f)
        else -> Color.Transparent
    }
    // With neither state the width is 0.dp, so the transparent border draws no stroke.
    val borderWidth = if (isSelected || isFocused) 2.dp else 0.dp

    // Modifier order matters: onFocusChanged comes before focusable so it sees that node's focus
    // changes, and padding comes last so it insets only the text while the background and border
    // cover the whole row.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .scaleWhenActive(isFocused)
            .onFocusChanged { isFocused = it.isFocused }
            .withBackgroundBrush(12f, brush)
            .withBorderColor(12f, borderWidth, borderColor)
            .rounded(12f)
            .clickable { onClick() }
            .focusable()
            .padding(16.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        Text(
            text = text,
            fontSize = 16.sp,
            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Medium,
            color = Color.White
        )
    }
}

// ---------- Modern toggle button ----------
@Composable
fun ThorSettingToggleButton(
    text: String,
    checked: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    var isFocused by remember { mutableStateOf(false) }
    val brush = focusBrush(isFocused)
    // Same precedence as the selection button: checked outranks focused.
    val borderColor =
        if (checked) Color.White else if (isFocused) Color.LightGray.copy(alpha = 0.8f) else Color.Transparent
    val borderWidth = if (checked || isFocused) 2.dp else 0.dp

    Box(
        modifier = modifier
            .fillMaxWidth()
            .scaleWhenActive(isFocused)
            .onFocusChanged { isFocused = it.isFocused }
            .withBackgroundBrush(12f, brush)
            .withBorderColor(12f, borderWidth, borderColor)
            .rounded(12f)
            .clickable { onClick() }
            .focusable()
            .padding(16.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        // SpaceBetween places the label at the start of the row and the on/off status at the end.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Text(text, fontSize = 16.sp, fontWeight = if (checked) FontWeight.Bold else FontWeight.Medium, color = Color.White)
            // The status text comes from string resources so it follows the app's locale, and its
            // color marks the state as well.
            Text(stringResource(if (checked) R.string.settings_toggle_on else R.string.settings_toggle_off),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                color = if (checked) Color.Green else Color.Gray
            )
        }
    }
}
