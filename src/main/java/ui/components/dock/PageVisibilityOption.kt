/*
 * Draws a full-width, focusable row that shows a page label on the left and a Switch on the right.
 * Clicking the row and toggling the switch both call action. The caller therefore owns the checked
 * value and must flip it and pass it back. The focus flag is tracked locally by onFocusChanged and
 * drives the background, border width and border color. Unlike MaxDockAppsOption, the row's
 * highlight depends only on focus, never on checked.
 */
package ui.components.dock

import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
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

import app.animation3.LayoutModifiers
import app.feed.ThemeColors

import brian.home.R

@Composable
fun PageVisibilityOption(index: Int, checked: Boolean, action: () -> Unit) {
    // Tracks whether this option currently holds focus
    val state = remember { mutableStateOf(false) }
    val modifier2 = Modifier.fillMaxWidth(1f)
    val modifier1 = LayoutModifiers.focusBorder(state.value, modifier2)
    // onFocusChanged sits ahead of focusable so it reports the focus of the node added below. Each
    // change recomposes the row with the matching styling.
    val modifier4 = modifier1.onFocusChanged { state.value = it.isFocused }
    val _bgn = if (state.value) ThemeColors.accent().copy(alpha = 0.1f)
    else ThemeColors.surface()
    val modifier5 = LayoutModifiers.backgroundRounded(10f, modifier4, _bgn)
    // A focused row gets a 1.5.dp border, and an unfocused one gets 1.dp.
    val _bgt = if (state.value) 1.5.dp else 1.dp
    val _clr = if (state.value) LayoutModifiers.whiteColor() else Color.Gray.copy(alpha = 0.2f)

    val modifier6 = LayoutModifiers.borderOf(10f, modifier5, _bgt, _clr)
    val modifier7 = LayoutModifiers.clipTo(modifier6, 10f)

    // The whole row, including its padding, is the click and focus target. The 12.dp and 14.dp
    // padding lies inside the border.
    val modifier8 = modifier7.clickable { action() }
        .focusable()
        .padding(vertical = 12.dp, horizontal = 14.dp)
    Box(modifier8, contentAlignment = Alignment.TopStart){
        Row(
            modifier = Modifier.fillMaxWidth(1f),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically) {
            // index is zero-based: index 0 is shown through R.string.dock_page_number as page 1.
            Text(
                text = stringResource(R.string.dock_page_number, index + 1),
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal
            )
            // onCheckedChange discards the new boolean and calls action, just as a row click does.
            // The switch only shows a new position once the caller passes an updated checked.
            Switch(
                checked = checked,
                onCheckedChange = { action() },
                colors = SwitchDefaults.colors(
                    checkedThumbColor = ThemeColors.accent(),
                    checkedTrackColor = ThemeColors.accent().copy(alpha = 0.5f),
                    uncheckedThumbColor = Color.Gray,
                    uncheckedTrackColor = Color.DarkGray.copy(alpha = 0.3f)
                )
            )
        }
    }
}
