/*
 * Builds an on-screen keyboard in Compose. VerticalKeyboard can draw a search bar that shows the
 * typed text with a blinking cursor, plus a flip button and sometimes a reopen button. Below that
 * it draws a lazy column whose rows come from SwitchLambda, which receives the letters A to Z, the
 * digits 0 to 9, the caller's key state map and the key callbacks. KeyboardButton is a single key
 * that can take focus, and its scale, padding, background, border and font weight follow its own
 * focus and pressed state. The typed text and key states belong to the caller, while the keyboard
 * itself holds only the text-field focus flag that SwitchLambda reports back.
 */
@file:JvmName("VerticalKeyboardKt")

package app.keyboard

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.feed.ThemeColors
import ui.gradient.BorderBrushFactory
import ui.gradient.CardGradients
import app.haptics.RightKeyHandler
import app.library.SwitchLambda
import app.providers.MediaType
import app.providers.ThemeManagerLocal
import app.providers.WallpaperManagerLocal
import app.theme.ViewModelStoreHelper
import brian.home.R

/**
 * Draws one key. A click plays a long-press haptic and then calls onClick, a right key event goes
 * to onRight, and onFocused runs only when the key gains focus, not while it keeps it.
 */
@Composable
fun KeyboardButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    icon: ImageVector? = null,
    focusRequester: FocusRequester?,
    onFocused: () -> Unit,
    onRight: () -> Unit
) {
    // Kept in remembered state so that the background, border width and font weight recompose
    // whenever focus moves onto or off this key.
    var isFocused by remember { mutableStateOf(false) }
    // Feeds the scale, the vertical padding, the gradient's text-field flag and the border, so all
    // four change together.
    var isPressed by remember { mutableStateOf(false) }
    val haptic = LocalHapticFeedback.current
    val theme = ThemeManagerLocal.current

    // The pair from scaleAndSize is split so that the first value scales the key and the second
    // becomes its vertical padding, and both follow isPressed.
    val (animScale, scaleAnimSpec) = ViewModelStoreHelper.scaleAndSize(isPressed)

    // Modifier order matters here: padding and scale wrap everything after them, and the focus
    // requester is attached only when one is passed, with an empty Modifier standing in otherwise.
    val buttonModifier = modifier
        .padding(vertical = scaleAnimSpec)
        .scale(animScale)
        .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
        .onFocusChanged { state ->
            val wasFocused = isFocused
            // The old value is saved first so that the next check can tell a real gain of focus
            // apart from a repeated focused report.
            isFocused = state.isFocused
            // When the key goes from unfocused to focused, onFocused fires once; when it loses
            // focus or stays focused, it does not fire.
            if (isFocused && !wasFocused) {
                onFocused()
            }
        }
        .background(
            brush = CardGradients.cardGradient(
                isClusterFocused = isFocused,
                isCurrentHovered = false,
                isTextFieldFocused = isPressed,
                useHighEndAnimation = theme.isEnabled()
            ),
            shape = RoundedCornerShape(8.dp)
        )
        .border(
            width = if (isFocused || isPressed) 2.dp else 0.dp,
            brush = BorderBrushFactory.create(
                (isFocused || isPressed),
                listOf(
                    ThemeColors.primary(),
                    ThemeColors.secondary(),
                    ThemeColors.tertiary()
                )
            ),
            shape = RoundedCornerShape(8.dp)
        )
        .clickable {
            // The haptic plays before the caller's onClick, so feedback comes even if onClick
            // changes or removes this key.
            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
            onClick()
        }
        .focusable()
        .onKeyEvent(RightKeyHandler().also { it.onRight = onRight })

    // The key's content is centred in a box that carries the combined modifier chain.
    Box(
        modifier = buttonModifier,
        contentAlignment = Alignment.Center
    ) {
        // An icon takes priority over text, and the text is still used as the icon's content
        // description for accessibility.
        if (icon != null) {
            Icon(
                imageVector = icon,
                contentDescription = text,
                modifier = Modifier.size(32.dp),
                tint = Color.White
            )
        } else {
            // A text key shows Bold while focused and SemiBold otherwise, which marks the focused
            // key without changing its size.
            Text(
                text = text,
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = if (isFocused) FontWeight.Bold else FontWeight.SemiBold
            )
        }
    }
}

/**
 * Lays out the optional search bar above the key rows and passes every key callback down to
 * SwitchLambda.
 */
@Composable
fun VerticalKeyboard(
    text: String,
    modifier: Modifier,
    showSearch: Boolean = true,
    keyStates: SnapshotStateMap<String, Boolean>,
    onKeyPress: (key: String) -> Unit,
    onBackspace: (key: String) -> Unit,
    onSearch: () -> Unit,
    onFlip: () -> Unit = {},
    onReopen: (() -> Unit)? = null
) {
    // Owned here but changed only by SwitchLambda's trailing callback, and the new value is passed
    // back to it on the next recomposition.
    var isTextFieldFocused by remember { mutableStateOf(false) }
    val viewModel = WallpaperManagerLocal.current

    // Blinking text cursor
    val cursorAlpha by rememberInfiniteTransition(label = "cursorAlpha").animateFloat(
        initialValue = 1f,
        targetValue = 0f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 530, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "cursorAlpha"
    )

    // Holds 26 characters and 10 integers, and both lists are rebuilt on every recomposition.
    val alphabet1 = ('A'..'Z').toList()
    val numbers = (0..9).toList()

    Column(
        modifier = modifier.padding(top = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // When showSearch is false, the text display, the reopen button and the flip button are
        // all left out, and only the key rows remain.
        if (showSearch) {
            val textFieldBg = ThemeColors.background()
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp)
                    .background(
                        textFieldBg,
                        RoundedCornerShape(8.dp)
                    )
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The text weight of 1f makes the text fill the row and pushes the square buttons
                // to the right end.
                Text(
                    text = buildAnnotatedString {
                        // Empty text shows the grey placeholder with no cursor; otherwise the text
                        // is white and followed by a bar whose alpha follows cursorAlpha. The
                        // alpha fades from 1 to 0 over 530 ms and back, so one full blink takes
                        // 1060 ms.
                        if (text.isEmpty()) {
                            append(stringResource(R.string.keyboard_label_search))
                        } else {
                            append(text)
                            withStyle(SpanStyle(color = ThemeColors.secondary().copy(alpha = cursorAlpha))) {
                                append("|")
                            }
                        }
                    },
                    modifier = Modifier.weight(1f),
                    color = if (text.isEmpty()) Color.Gray else Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.width(8.dp))
                // The reopen button appears only when a callback is given and the current preset's
                // media type is ESDE. Its trailing spacer sits inside this branch so that a hidden
                // button leaves no extra gap.
                if (onReopen != null && viewModel.currentPreset().mediaType == MediaType.ESDE) {
                    Box(
                        modifier = Modifier
                            .size(32.dp)
                            .background(
                                color = ThemeColors.secondary().copy(alpha = 0.3f),
                                shape = RoundedCornerShape(6.dp)
                            )
                            .clickable { onReopen() },
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            imageVector = ReopenIcon.icon(),
                            contentDescription = stringResource(R.string.keyboard_label_reopen_results),
                            modifier = Modifier.size(20.dp),
                            tint = Color.White
                        )
                    }
                    Spacer(modifier = Modifier.width(8.dp))
                }
                // The flip button always shows whenever the search row is shown, and by default it
                // does nothing because onFlip defaults to an empty lambda.
                Box(
                    modifier = Modifier
                        .size(32.dp)
                        .background(
                            color = ThemeColors.secondary().copy(alpha = 0.3f),
                            shape = RoundedCornerShape(6.dp)
                        )
                        .clickable { onFlip() },
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = FlipIcon.icon(),
                        contentDescription = stringResource(R.string.keyboard_label_flip),
                        modifier = Modifier.size(20.dp),
                        tint = Color.White
                    )
                }
            }
        }

        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Called inside the lazy list scope, so SwitchLambda adds the key rows as list items.
            SwitchLambda(
                text, onKeyPress, keyStates, onBackspace, onSearch, isTextFieldFocused, alphabet1, numbers
            ) {
                // Stores the focus flag that SwitchLambda reports, which triggers a recomposition
                // with the updated value.
                isTextFieldFocused = it
            }
        }
    }
}
