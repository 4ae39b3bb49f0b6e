/*
 * Draws a round color swatch that reports taps through onClick and shows a check mark when
 * selected. A remembered focus flag, set by onFocusChanged, drives both the scaling from
 * ComposeUtils.scaleWhenActive and the border.
 */
package ui.components.dock

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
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
import androidx.compose.ui.unit.dp
import app.launcher.ComposeUtils
import app.feed.ThemeColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check

/**
 * Round color selector button (44x44dp); shows an icon when selected.
 */
@Composable
fun ColorOption(
    color: Color,
    selected: Boolean,
    onClick: () -> Unit
) {
    // Starts false and is kept across recompositions, so the swatch draws unfocused until the
    // focus system reports otherwise.
    var isFocused by remember { mutableStateOf(false) }

    // Focus outranks selection in the border: a focused swatch gets a 2.5dp white ring, a selected
    // unfocused one a 2.5dp OnSurface ring, and any other a 1dp faint gray ring; clip follows
    // background and border, so the click ripple stays inside the circle.
    Box(
        modifier = ComposeUtils.scaleWhenActive(isFocused, Modifier.size(44.dp))
            .onFocusChanged { isFocused = it.isFocused }
            .background(color, CircleShape)
            .border(
                width = if (isFocused || selected) 2.5.dp else 1.dp,
                color = if (isFocused) Color.White
                    else if (selected) ThemeColors.OnSurface
                    else Color.Gray.copy(alpha = 0.2f),
                shape = CircleShape
            )
            .clip(CircleShape)
            .clickable { onClick() }
            .focusable(),
        contentAlignment = Alignment.Center
    ) {
        if (selected) {
            // The tint is white for every color
            val tint = if (color == Color.Black || color == Color.Transparent) Color.White else Color.White
            // With a null contentDescription the check mark carries no accessibility label of its
            // own.
            Icon(
                imageVector = Icons.Filled.Check,
                contentDescription = null,
                tint = tint,
                modifier = Modifier.size(20.dp)
            )
        }
    }
}
