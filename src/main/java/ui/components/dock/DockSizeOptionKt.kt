/*
 * Draws one selectable dock-size choice as a rounded, bordered box with the size's label. It can
 * be tapped or focused. The caller's modifier starts the chain, so its sizing or weight applies to
 * the whole box. The focus highlight, focus listener, fill, border, clip, click and focus handling
 * are stacked on top of it. A remembered focus flag, set by the listener, chooses the highlight
 * and border on the next recomposition, and selection sets the fill, border and text style.
 */
@file:JvmName("DockSizeOptionKt")

package ui.components.dock

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.animation3.LayoutModifiers
import app.feed.ThemeColors
import app.launcher4.DockSize

@Composable
fun DockSizeOption(size: DockSize, isSelected: Boolean, onClick: () -> Unit, modifier: Modifier) {
    val isFocused = remember { mutableStateOf(value = false) }
    val focusedModifier = LayoutModifiers.highlight(applyHighlight = isFocused.value, modifier = modifier)
    val focusedModifier2 = focusedModifier.onFocusChanged { isFocused.value = it.isFocused }
    // A selected option gets a 20%-alpha accent fill. Others use the theme's base colour.
    val backgroundColor = if (isSelected) ThemeColors.accentColor().copy(alpha = 0.2f) else ThemeColors.baseColor()
    val background = focusedModifier2.background(color = backgroundColor, shape = RoundedCornerShape(10.dp))
    // Width has three tiers: focus 2dp, selected 1.5dp, otherwise 1dp. Focus also wins over
    // selection for the colour.
    val borderWidth = if (isFocused.value) 2.dp else if (isSelected) 1.5.dp else 1.dp
    val borderColor = if (isFocused.value) Color.White else if (isSelected) ThemeColors.accentColor() else Color.Gray.copy(alpha = 0.2f)
    // The same 10dp corner radius is used for the border and the clip, so the click indication
    // matches the visible outline.
    val clipped = background.border(width = borderWidth, color = borderColor, shape = RoundedCornerShape(10.dp)).clip(RoundedCornerShape(10.dp))
    val clickable = clipped.clickable { onClick() }
    val focusable = clickable.focusable()
    // The padding is applied after the border and clip, so the 12dp sits inside the outline and
    // keeps the label off the top and bottom edges.
    val padded = focusable.padding(vertical = 12.dp)
    Box(modifier = padded, contentAlignment = Alignment.Center) {
        // Selected labels use the accent colour and semibold weight. Others use 80% white and
        // normal weight.
        val textColor = if (isSelected) ThemeColors.accentColor() else Color.White.copy(alpha = 0.8f)
        Text(
            text = size.label,
            color = textColor,
            fontSize = 14.sp,
            fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Normal
        )
    }
}
