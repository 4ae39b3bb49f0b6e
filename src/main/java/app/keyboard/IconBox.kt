/*
 * Draws a rounded box whose background and border colors animate between accent-tinted and neutral
 * colors as enabled changes. It can optionally take a focus requester, a focus-change callback and
 * a click handler with haptic feedback. Each optional piece becomes the empty Modifier when null,
 * so the chain keeps the same shape whether or not it is given. The box is always focusable, and
 * its padding sits inside the background, border and click area.
 */
package app.keyboard

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp
import app.feed.ThemeColors
import haptics.hapticClickable

/**
 * Rounded icon container with an optional focus requester, focus-change callback
 * and click handler. The background and border colors animate with [enabled].
 */
@Composable
fun IconBox(
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    focusRequester: FocusRequester? = null,
    onFocusChanged: ((FocusState) -> Unit)? = null,
    onClick: (() -> Unit)?,
    content: @Composable () -> Unit,
) {
    val haptic = LocalHapticFeedback.current
    // The returned State is read at drawing time through .value, so each animation frame
    // recomposes with the in-between color.
    val backgroundColor = animateColorAsState(
        targetValue = if (enabled) ThemeColors.accentColor().copy(alpha = 0.3f) else Color.Black.copy(alpha = 0.75f),
        label = "iconBoxBackgroundColor",
    )
    val borderColor = animateColorAsState(
        targetValue = if (enabled) ThemeColors.accentColor() else Color.White.copy(alpha = 0.2f),
        label = "iconBoxBorderColor",
    )
    // Applies the caller's modifier first, then the focus requester, then the focus listener. A
    // null argument contributes the no-op Modifier.
    val focusModifier = modifier.then(
        focusRequester?.let { Modifier.focusRequester(it) } ?: Modifier,
    ).then(
        onFocusChanged?.let { callback -> Modifier.onFocusChanged { callback(it) } } ?: Modifier,
    )
    val shape = RoundedCornerShape(16.dp)
    val modifier1 = focusModifier
        .background(backgroundColor.value, shape)
        .border(1.dp, borderColor.value, shape)
    // Click handling is added only when onClick is given. Otherwise the box still takes focus but
    // does nothing when pressed.
    val clickModifier = if (onClick != null) {
        Modifier.hapticClickable(haptic) { onClick() }
    } else {
        Modifier
    }

    // Padding comes last, so the 16 by 10 dp inset lies inside the background, border and
    // clickable area rather than around them.
    Box(
        modifier = modifier1.then(
            clickModifier,
        ).focusable().padding(
            horizontal = 16.dp,
            vertical = 10.dp,
        ),
    ) {
        content()
    }
}
