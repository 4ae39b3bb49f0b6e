/*
 * Renders one focusable tile of an icon grid: a rounded box that shows an icon above a centred
 * label and changes its look when it gains or loses focus. Focus is kept in a remembered int. The
 * onFocusChanged callback sets it, and the background and border read it, so each change redraws
 * the tile in the theme's primary colour or a faint white. Key events are handed to
 * handleDPadKeyEvents with the dismiss, action, focus, long-press and click callbacks. Taps go
 * through hapticClickable, which gets the current haptic feedback and a lambda calling onClick.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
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
import app.feed.ThemeColors.getThemePrimaryColor
import haptics.hapticClickable
import input.handleDPadKeyEvents

/**
 * Displays a single icon grid option button with label.
 */
@Composable
fun IconGridOption(
    icon: ImageVector,
    label: String,
    onClick: () -> Unit,
    focusRequester: FocusRequester,
    onFocus: () -> Unit,
    onLongPress: () -> Unit,
    onDismiss: () -> Unit,
    onAction: () -> Unit,
    onFocusChange: (FocusState) -> Unit,
    modifier: Modifier = Modifier
) {
    // 1 while focused, 0 otherwise
    var isFocused by remember { mutableIntStateOf(0) }
    // Read from the composition local on each composition and passed to hapticClickable together
    // with the click lambda.
    val haptic = LocalHapticFeedback.current
    
    // Modifier order matters here: the caller's modifier comes first, background and border are
    // drawn from isFocused, and focusRequester and onFocusChanged sit before focusable at the end,
    // so they attach to that focus target and see its focus events.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(
                if (isFocused == 1) getThemePrimaryColor().copy(alpha = 0.3f) else Color.White.copy(alpha = 0.1f),
                RoundedCornerShape(16.dp)
            )
            .border(
                if (isFocused == 1) 2.dp else 0.dp,
                if (isFocused == 1) getThemePrimaryColor() else Color.Transparent,
                RoundedCornerShape(16.dp)
            )
            .focusRequester(focusRequester)
            .onFocusChanged {
                // The Boolean is stored as 1 or 0 because the state holds an int. Writing it
                // recomposes the tile, so gaining focus gives a 2.dp primary-colour border over a
                // 30% primary background.
                isFocused = if (it.isFocused) 1 else 0
                // The full FocusState is forwarded after the local update, so callers react to the
                // same change that restyles the tile.
                onFocusChange(it)
            }
            .handleDPadKeyEvents(onDismiss, onAction, onFocus, onLongPress, onClick)
            .hapticClickable(haptic) { onClick() }
            .focusable(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // The icon has a null description and is treated as decorative, so the label Text
            // below is the only readable text in the tile.
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                tint = Color.White
            )
            Text(
                text = label,
                fontSize = 12.sp,
                color = Color.White,
                textAlign = TextAlign.Center
            )
        }
    }
}
