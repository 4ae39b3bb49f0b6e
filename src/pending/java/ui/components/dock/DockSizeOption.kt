/*
 * Renders a rounded, focusable tile that shows a dock style's label and calls onClick when tapped.
 * The caller's modifier is wrapped by scaleWhenActive and then extended with fill, border, clip
 * and click handling. A remembered focus flag drives scale and border, while selection changes the
 * fill, border and text styling.
 */
package ui.components.dock

import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.launcher.ComposeUtils
import app.launcher.ComposeUtils.clipRounded
import app.launcher.ComposeUtils.withBackgroundColor
import app.launcher.ComposeUtils.withBorderBrush
import app.launcher4.DockSize as DockItemStyle
import app.feed.ThemeColors

/**
 * The modifier has no default, so every caller must pass one, and it is applied before the tile's
 * own decorations.
 */
@Composable
fun DockSizeOption(
    style: DockItemStyle,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // Kept across recompositions and updated only by the onFocusChanged callback below.
    var isFocused by remember { mutableStateOf(false) }

    // Fill, border and clip all use radius 10f so they share one outline; border width is 2dp when
    // focused regardless of selection, 1.5dp when only selected, else 1dp; padding comes last, so
    // it insets the label inside the bordered, clickable area.
    Box(
        modifier = ComposeUtils.scaleWhenActive(isFocused, modifier)
            .onFocusChanged { isFocused = it.isFocused }
            .withBackgroundColor(10f, 
                if (selected) ThemeColors.OnSurface.copy(alpha = 0.2f)
                else ThemeColors.Primary
            )
            .withBorderBrush(
                10f,
                borderWidth = if (isFocused) 2.dp else if (selected) 1.5.dp else 1.dp,
                borderColor = if (isFocused) Color.White
                    else if (selected) ThemeColors.OnSurface
                    else Color.Gray.copy(alpha = 0.2f)
            )
            .clipRounded(10f)
            .clickable { onClick() }
            .focusable()
            .then(Modifier.padding(vertical = 12.dp)),
        contentAlignment = Alignment.Center
    ) {
        // A selected tile shows SemiBold OnSurface text over a 20%-alpha OnSurface fill, while an
        // unselected one shows normal-weight 80%-white text over Primary.
        Text(
            text = style.label,
            color = if (selected) ThemeColors.OnSurface
                   else Color.White.copy(alpha = 0.8f),
            fontSize = 14.sp,
            fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal
        )
    }
}
