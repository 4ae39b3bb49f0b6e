/*
 * Draws a full-width, focusable row with a keyboard icon, a search label and a trailing hide or
 * show word, and calls onClick when clicked. A local focus flag drives the scale, background brush
 * and border, while the caller-supplied isHidden picks the icon tint and the trailing word. The
 * row never changes isHidden itself, so the label only switches when the caller updates that value
 * after onClick.
 */
package esde.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import brushes.BrushFactory
import brushes.GradientBrushes
import jr.brian.home.R
import app.feed.ThemeColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Keyboard

@Composable
fun KeyboardToggleButton(
    isHidden: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered across recompositions and written only by the onFocusChanged callback below.
    var isFocused by remember { mutableStateOf(false) }

    // Order matters: background and border are drawn before the clip, the border width drops to
    // 0dp when unfocused so no outline shows, onFocusChanged sits above clickable and focusable so
    // it sees their focus, and padding comes last so it insets only the content.
    Row(
        modifier = modifier.fillMaxWidth()
            .withScaleWhenActive(isFocused)
            .background(
                brush = BrushFactory.createToggleBrush(isFocused, isHidden),
                shape = RoundedCornerShape(12.dp)
            )
            .border(
                if (isFocused) 2.dp else 0.dp,
                GradientBrushes.gradientBrush(isFocused),
                RoundedCornerShape(12.dp)
            )
            .clip(RoundedCornerShape(12.dp))
            .onFocusChanged { state -> isFocused = state.isFocused }
            .clickable(onClick = onClick)
            .focusable()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The description is null because the text next to the icon already names the control; the
        // tint follows isHidden, primary theme color when true and white when false.
        Icon(
            Icons.Filled.Keyboard,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = if (isHidden) ThemeColors.getThemePrimaryColor() else Color.White
        )
        // Weight 1f gives this label all remaining width, which pushes the hide or show word to
        // the row's end.
        Text(
            text = stringResource(R.string.esde_system_apps_search),
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            color = Color.White,
            modifier = Modifier.weight(1f)
        )
        // Uses the same condition as the icon tint: with isHidden true the row shows a
        // primary-tinted icon and the esde_system_apps_hide string, and with it false a white icon
        // and esde_system_apps_show.
        Text(
            text = if (isHidden) stringResource(R.string.esde_system_apps_hide) else stringResource(R.string.esde_system_apps_show),
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            color = ThemeColors.getThemePrimaryColor()
        )
    }
}
