/*
 * Draws a square, rounded tile with an icon above a centered label, whose background, border and
 * tint change with focus and the enabled flag. Focus is tracked locally through onFocusChanged,
 * which also forwards every FocusState to onValue. Key events are routed through withKeyHandlers,
 * and taps go through hapticClickable to onClick. The caller owns the FocusRequester, so it can
 * move focus into this tile from outside.
 */
package ui.components.apps

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import haptics.hapticClickable
import input.withKeyHandlers
import app.animation3.LayoutModifiers
import app.feed.ThemeColors

@Composable
fun IconGridOption(
    icon: ImageVector,
    label: String,
    onClick: () -> Unit,
    focusRequester: FocusRequester,
    onLeading: () -> Unit,
    onTrailing: () -> Unit,
    onAction: () -> Unit,
    onSupport: () -> Unit,
    onValue: (FocusState) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    val haptic = LocalHapticFeedback.current
    // 1 while the option holds focus, 0 otherwise
    var focused by remember { mutableIntStateOf(0) }

    val tint =  if (enabled) LayoutModifiers.accentColor() else Color.White
    // Focus is checked first, so a focused tile gets the 0.3 primary fill even when disabled; an
    // unfocused enabled tile gets 0.2, and an unfocused disabled one a faint white at 0.1.
    val bgModifier = when {
        focused == 1 -> ThemeColors.primary.copy(alpha = 0.3f)
        enabled -> ThemeColors.primary.copy(alpha = 0.2f)
        else -> Color.White.copy(alpha = 0.1f)
    }
    // Unfocused tiles get a zero width and a transparent color, so only the focused tile shows an
    // accent outline.
    val borderW = if (focused == 1) 2.dp else 0.dp
    val borderC = if (focused == 1) LayoutModifiers.accentColor() else Color.Transparent

    // The background is built first and then wrapped by the border, both with radius 16 on a 1:1
    // aspect ratio. focusRequester and onFocusChanged come before focusable so that they attach to
    // its focus target.
    Box(
        modifier = LayoutModifiers.roundedBorder(16f,
            LayoutModifiers.roundedBackground(16f, Modifier.aspectRatio(1f), bgModifier)
            , borderW, borderC)
            .focusRequester(focusRequester)
            .onFocusChanged { focusState ->
                focused = if (focusState.isFocused) 1 else 0
                // Called on both gain and loss of focus, after the local flag is updated.
                onValue(focusState)
            }
            .withKeyHandlers(onAction, onSupport, onLeading, onTrailing, onClick, )
            .hapticClickable(haptic) { onClick() }
            .focusable(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The description is null because the label below already names the option, and both
            // share the same tint.
            Icon(
                imageVector = icon,
                contentDescription = null,
                tint = tint,
                modifier = Modifier.size(32.dp)
            )
            Text(
                text = label,
                color = tint,
                fontSize = 12.sp,
                textAlign = TextAlign.Center
            )

        }
    }
}
