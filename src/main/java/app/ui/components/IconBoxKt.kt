/*
 * Draws a rounded, bordered box around caller content, with background and border colors that
 * animate between an accent-tinted enabled look and a dim disabled look. Focus requester, focus
 * callback and click handling are added to the modifier chain only when they are supplied. When
 * one is null, an empty Modifier stands in, so the box gets none of that behaviour.
 */
@file:JvmName("IconBoxKt")

package app.ui.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp
import app.feed.ThemeColors
import app.ui.modifiers.withHapticFeedback
import app.ui.modifiers.withRipple
import common.withBackgroundColor
import common.withBorderColor

@Composable
fun IconBox(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    requester: FocusRequester? = null,
    onFocusChanged: ((FocusState) -> Unit)? = null,
    onClick: (() -> Unit)?,
    content: @Composable () -> Unit,
) {
    val haptic = LocalHapticFeedback.current

    // When enabled, the target is the accent at 30% alpha; otherwise it is black at 75%. The
    // animation runs whenever enabled or the accent changes.
    val backgroundColor by animateColorAsState(
        targetValue = if (enabled) ThemeColors.getThemeAccentColor().copy(alpha = 0.3f) else Color.Black.copy(alpha = 0.75f),
        label = "iconBoxBackgroundColor",
    )

    // This color drives the border below: full accent when enabled, 20% white when disabled.
    val tintColor by animateColorAsState(
        targetValue = if (enabled) ThemeColors.getThemeAccentColor() else Color.White.copy(alpha = 0.2f),
        label = "iconBoxBorderColor",
    )

    // Serves as both the corner radius and the horizontal padding in dp, so changing it alters
    // both.
    val rounded = 16f

    // Background and border come before padding, so they cover the padded area; withRipple is
    // applied whether or not onClick is given.
    Box(
        modifier = modifier
            .then(if (requester != null) Modifier.focusRequester(requester) else Modifier)
            .then(if (onFocusChanged != null) Modifier.onFocusChanged(onFocusChanged) else Modifier)
            .withBackgroundColor(rounded, backgroundColor)
            .withBorderColor(rounded, 1.dp, tintColor)
            .then(if (onClick != null) Modifier.withHapticFeedback(haptic = haptic, onClick = onClick) else Modifier)
            .withRipple()
            .padding(horizontal = rounded.dp, vertical = 10.dp),
        contentAlignment = Alignment.TopStart,
    ) { content() }
}
