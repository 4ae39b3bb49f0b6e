/*
 * Draws one numbered, rounded option tile that can be clicked or focused. It is styled from two
 * inputs: the caller's selected flag and a focus flag the tile tracks itself. The focus flag is
 * set by onFocusChanged and read when choosing the background, border width and border color.
 * Selection alone sets the text color and weight. Where both apply, focus wins for the border.
 */
package ui.components.dock

import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.animation3.LayoutModifiers
import app.feed.ThemeColors

@Composable
fun MaxDockAppsOption(number: Int, selected: Boolean, action: () -> Unit, modifier: Modifier) {
    // Tracks whether this option currently holds focus
    val state = remember { mutableStateOf(false) }
    val modifier1 = LayoutModifiers.focusBorder(state.value, modifier)

    // onFocusChanged is placed before focusable in the chain so it observes that node's focus.
    // Each change flips state and recomposes the tile with new styling.
    val modifier3 = modifier1.onFocusChanged { state.value = it.isFocused }
    val _selbgn = if (selected) ThemeColors.accent().copy(alpha = 0.2f)
        else ThemeColors.surface()

    val modifier4 = LayoutModifiers.backgroundRounded(10f, modifier3, _selbgn)

    // Focus outranks selection: a tile that is both focused and selected gets 2.dp, not 1.5.dp.
    val _selbgt = if (state.value) 2.dp else if (selected) 1.5.dp else 1.dp

    val _clrb = if (state.value) Color.White else if (selected) LayoutModifiers.whiteColor() else
        Color.Gray.copy(alpha = 0.2f)

    val modifier5 = LayoutModifiers.borderOf(10f, modifier4, _selbgt, _clrb)
    // Clipping comes before clickable, so the press indication stays inside the same 10f rounded
    // shape as the background and border.
    val modifier6 = LayoutModifiers.clipTo(modifier5, 10f)
    val modifier7 = modifier6.clickable { action() }
        .focusable()
        .padding(vertical = 12.dp)

    Box(modifier7, contentAlignment = Alignment.Center) {
        // The text ignores focus: only selection changes its color and weight.
        val _selfg = if (selected) LayoutModifiers.whiteColor() else Color.White.copy(alpha = 0.8f)
        Text(
            text = number.toString(),
            color = _selfg,
            fontSize = 14.sp,
            fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal
        )
    }
}
