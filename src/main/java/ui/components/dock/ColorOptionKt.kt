/*
 * Draws one round, 44dp colour swatch that can be tapped or reached by focus, with a check mark on
 * the selected one. The modifier chain is built one step at a time, and its order matters. Focus
 * highlight comes first, then the focus listener, fill, border, clip, click handling and
 * focusability. A remembered focus flag is written by the listener and read on the next
 * recomposition to choose the highlight and the border.
 */
@file:JvmName("ColorOptionKt")

package ui.components.dock

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.animation3.LayoutModifiers
import app.feed.ThemeColors

@Composable
fun ColorOption(color: Color, isSelected: Boolean, onClick: () -> Unit) {
    // Each swatch keeps its own focus flag, so only the focused swatch gets the highlight and the
    // white ring.
    val isFocused = remember { mutableStateOf(value = false) }
    val shape = CircleShape
    val size = Modifier.size(44.dp)
    val size2 = LayoutModifiers.highlight(applyHighlight = isFocused.value, modifier = size)
    val onFocusChanged = size2.onFocusChanged { isFocused.value = it.isFocused }
    val background = onFocusChanged.background(color = color, shape = shape)
    // Focus or selection gives the thicker 2.5dp ring. For colour, focus wins over selection: a
    // focused, selected swatch shows white, not the accent.
    val borderWidth = if (isFocused.value || isSelected) 2.5.dp else 1.dp
    val borderColor = if (isFocused.value) Color.White else if (isSelected) ThemeColors.accentColor() else Color.Gray.copy(alpha = 0.2f)
    val border = background.border(width = borderWidth, color = borderColor, shape = shape)
    // The clip comes before clickable, so the click indication stays inside the circle instead of
    // filling the square bounds.
    val modifier = border.clip(shape)
    val clickable = modifier.clickable { onClick() }
    val focusable = clickable.focusable()
    Box(modifier = focusable, contentAlignment = Alignment.Center) {
        // Only the selected swatch draws the 20dp check, centred by the Box alignment.
        if (isSelected) {
            // Both branches yield white
            val tint = if (color == Color.Black || color == Color.Transparent) Color.White else Color.White
            Icon(imageVector = Icons.Default.Check, contentDescription = null, modifier = Modifier.size(20.dp), tint = tint)
        }
    }
}
