/*
 * Draws a full-width text tile whose background, border and label colour follow focus and the
 * enabled flag. Focus changes update a local state and are forwarded to the caller. The modifier
 * chain then passes the caller's directional and click actions to StateCollector, adds a haptic
 * click handler, and makes the tile focusable. The caller's focusRequester lets other code move
 * focus onto this tile.
 */
package app.ui.compose

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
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
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.common.util.CommonUtils2
import app.instance.StateCollector
import app.launcher.ComposeUtils
import app.feed.ThemeColors

@Composable
fun TextGridOption(
    label: String,
    onClick: () -> Unit,
    enabled: Boolean,
    focusRequester: FocusRequester,
    leadingAction: () -> Unit,
    trailingAction: () -> Unit,
    supportingAction: () -> Unit,
    extraAction: () -> Unit,
    onFocusChanged: (FocusState) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Local focus flag, 1 while focused and 0 otherwise; it lives only in this composition.
    var state: Int by remember { mutableIntStateOf(0) }
    val haptics = LocalHapticFeedback.current
    val widthModifier = modifier.fillMaxWidth(1f)
    // Focus wins over enabled: a focused tile uses primary at 0.3 alpha even when disabled, an
    // unfocused enabled tile uses 0.2, and a disabled one uses translucent white.
    val backgroundColor = when {
        state == 1 -> ThemeColors.getThemePrimaryColor().copy(alpha = 0.3f)
        enabled -> ThemeColors.getThemePrimaryColor().copy(alpha = 0.2f)
        else -> Color.White.copy(alpha = 0.1f)
    }
    // Both ComposeUtils helpers take 16 as their first argument and the colour's packed value
    // converted to Long.
    val bgModifier = ComposeUtils.withBackgroundColor(16f, widthModifier, backgroundColor.value.toLong())
    // The border is drawn only while focused; otherwise its width is zero and its colour
    // transparent.
    val borderWidth = if (state == 1) 2f else 0f
    val borderColor = if (state == 1) ComposeUtils.rememberLong() else Color.Transparent
    val borderModifier =
        ComposeUtils.withBorderColor(16f, bgModifier, borderWidth, borderColor.value.toLong())
            .focusRequester(focusRequester)
    val withCallbackModifier =
        borderModifier.onFocusChanged { focusState ->
            // 1 marks the focused item, which gets the highlight and border.
            state = if (focusState.isFocused) 1 else 0
            onFocusChanged(focusState)
        }
            .let { configuredModifier ->
                StateCollector.withFocusActions(
                    configuredModifier,
                    supportingAction,
                    extraAction,
                    leadingAction,
                    trailingAction,
                    onClick
                )
            }
    // onClick reaches both StateCollector's focus actions and this haptic click wrapper.
    val clickableModifier = CommonUtils2.withHapticFeedback(withCallbackModifier, haptics, onClick)
        .let { configuredModifier ->
            configuredModifier.focusable()
        }
    val composedModifier = clickableModifier

    Box(
        modifier = composedModifier,
        contentAlignment = Alignment.Center
    ) {
        // Enabled labels use the colour from ComposeUtils.rememberLong, disabled ones plain white.
        Text(
            text = label,
            style = MaterialTheme.typography.labelLarge,
            color = if (enabled) ComposeUtils.rememberLong() else Color.White,
            textAlign = TextAlign.Center,
            fontSize = 14.sp
        )
    }
}
