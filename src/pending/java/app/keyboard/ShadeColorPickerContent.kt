/*
 * Lays out the picker body as a box 85% of the available width, with the theme background and a
 * 16dp rounded frame. Inside, a column holds the title, ShadeGrid and DialogActions, spaced 16dp
 * apart. The caller owns all selection state: it passes selectedColor and shades in and receives
 * choices and button presses through the three callbacks.
 */
package app.keyboard

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.feed.ThemeColors

/**
 * Body of the shade color picker dialog: a bold title, the shade grid
 * and the action buttons, inside a rounded, bordered box.
 */
@Composable
fun ShadeColorPickerContent(
    color: Color,
    title: String,
    selectedColor: Color,
    shades: List<*>,
    enabled: Boolean,
    onShadeSelected: (Any?) -> Unit,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
) {
    // Modifier order matters: background and border are drawn on the 85%-width box before padding,
    // so the 20dp inset applies only to the content and not to the frame. On a 400dp-wide parent,
    // for example, the box is 340dp wide and leaves 300dp for content. Both use the same 16dp
    // shape so their corners line up.
    Box(
        modifier = Modifier
            .fillMaxWidth(0.85f)
            .background(ThemeColors.background(), RoundedCornerShape(16.dp))
            .border(2.dp, color.copy(alpha = 0.5f), RoundedCornerShape(16.dp))
            .padding(20.dp)
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
            // The title is always white, whatever the theme or the accent color.
            Text(
                text = title,
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
            // color is passed in two argument positions, and onShadeSelected is forwarded as is.
            ShadeGrid(selectedColor, shades, color, enabled, color, onShadeSelected)
            // Cancel and confirm callbacks are forwarded in that order. This composable keeps no
            // state of its own.
            DialogActions(onCancel, onConfirm)
        }
    }
}
