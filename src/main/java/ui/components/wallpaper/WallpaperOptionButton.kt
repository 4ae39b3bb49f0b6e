/*
 * Draws a full-width rounded button for one wallpaper option, styled by two flags: `selected`,
 * which the caller passes in, and `focused`, which the button tracks itself. A focus change
 * updates local state, and the next recomposition takes the gradient from BrushFactory, the border
 * colour and width, and the scale effect from it. Selection takes priority over focus for the
 * border and makes the label bold. A click only forwards to `onClick`.
 */
package ui.components.wallpaper

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.launcher.scaleWhenActive
import app.animation3.BrushFactory

@Composable
fun WallpaperOptionButton(text: String, selected: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Only the `onFocusChanged` callback below sets this flag, so the brush and border follow real
    // focus changes.
    var focused by remember { mutableStateOf(false) }
    val gradient = BrushFactory.brush(focused)
    // The branch order matters: a selected button keeps its white border even while it has focus.
    val borderColor = when {
        selected -> Color.White
        focused -> Color.LightGray.copy(alpha = 0.8f)
        else -> Color.Transparent
    }
    // With neither flag set, the width is 0.dp, so the transparent border draws nothing.
    val borderWidth = if (selected || focused) 2.dp else 0.dp
    // `onFocusChanged` comes before `focusable()` so it sees that target's focus. `clip` comes
    // before `clickable`, which keeps the click indication inside the rounded corners.
    Box(
        modifier = modifier
            .fillMaxWidth(1f)
            .scaleWhenActive(focused).onFocusChanged { focused = it.isFocused }
            .background(gradient, RoundedCornerShape(12.dp))
            .border(
                width = borderWidth,
                color = borderColor,
                shape = RoundedCornerShape(12.dp)
            )
            .clip(RoundedCornerShape(12.dp))
            .clickable { onClick() }
            .focusable()
            .padding(16.dp), contentAlignment = Alignment.Center
    ) {
        // A bold weight marks the selected option, and every other option uses Medium.
        Text(
            text = text, fontSize = 16.sp, fontWeight = if (selected) FontWeight.Bold else FontWeight.Medium,
            color = Color.White
        )
    }
}
