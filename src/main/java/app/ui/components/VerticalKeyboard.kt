/*
 * Renders a single-column on-screen search keyboard meant for key and D-pad navigation.
 * VerticalKeyboard does not own the typed text. The caller passes currentText in, and the keyboard
 * reports changes back in two ways: onKeyPress for each character key, and onTextChange with the
 * full new string for backspace. Each key is a KeyboardButton. On a Right-arrow key-down, every
 * key calls onNavigateRight, so focus can leave the keyboard sideways. The caller can attach a
 * FocusRequester to a character key through the shared map, which lets outside code move focus
 * onto that key.
 */
package app.ui.components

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
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.locals.LocalKeyboardSettings
import app.locals.LocalOledMode
import app.locals.WallpaperType
import app.feed.ThemeColors
import jr.brian.home.R

/**
 * Draws one key whose background, border and label weight follow its focus and pressed flags.
 * Clicks, focus gains and Right-arrow presses are passed to the callbacks.
 */
@Composable
fun KeyboardButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    leftIcon: ImageVector? = null,
    externalFocusRequester: FocusRequester?,
    onFocused: () -> Unit,
    onRight: () -> Unit
) {
    // These two flags are this key's own state. They feed the brush, the border width and the text
    // weight below.
    val focusedKey = remember { mutableStateOf(false) }
    val pressedKey = remember { mutableStateOf(false) }
    val haptic = LocalHapticFeedback.current
    val oledMode = LocalOledMode.current

    // first = scale factor, second = padding around the key
    val animationState = animateScale(pressedKey.value)

    // The order of the modifiers matters. focusRequester and onFocusChanged come before focusable,
    // so both attach to the focus target that focusable creates. Padding and scale come first, so
    // they wrap the whole key, including its background and border.
    Box(
        modifier = modifier
            .padding(animationState.second)
            .scale(animationState.first)
            .let { if (externalFocusRequester != null) it.focusRequester(externalFocusRequester) else it }
            .onFocusChanged {
                // onFocused fires only when the key gains focus. Losing focus just clears the
                // flag.
                if (it.isFocused) {
                    focusedKey.value = true
                    onFocused()
                } else {
                    focusedKey.value = false
                }
            }
            .background(
                keyboardBrush(
                    focusedKey.value,
                    isPressed = pressedKey.value,
                    isOledMode = oledMode.isEnabled.value
                ),
                RoundedCornerShape(8.dp)
            )
            .border(
                width = if (focusedKey.value || pressedKey.value)
                    2.dp
                else
                    0.dp,
                brush = gradient(
                    focusedKey.value || pressedKey.value,
                    listOf(
                        ThemeColors.themePrimaryColor,
                        ThemeColors.themeAccentColor,
                        ThemeColors.themeSecondaryColor
                    )
                ),
                shape = RoundedCornerShape(8.dp)
            )
            .clickable {
                // The haptic feedback runs before the click callback, so it is felt even if
                // onClick changes the screen.
                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                onClick()
            }
            .focusable()
            .onKeyEvent { event ->
                if (event.type == KeyEventType.KeyDown && event.key == Key.DirectionRight) {
                    // Returning true consumes only the key-down of Right. Key-up events and every
                    // other key return false, so default focus movement, such as Up and Down
                    // through the list, still works.
                    onRight()
                    true
                } else {
                    false
                }
            },
        contentAlignment = Alignment.Center
    ) {
        // When an icon is given, the text is used only as its content description and no label is
        // drawn.
        if (leftIcon != null) {
            Icon(
                imageVector = leftIcon,
                contentDescription = text,
                modifier = Modifier.size(32.dp),
                tint = Color.White
            )
        } else {
            Text(
                text = text,
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = if (focusedKey.value) FontWeight.Bold else FontWeight.SemiBold
            )
        }
    }
}

/**
 * Shows an optional header with the typed text and action buttons, followed by a lazy list of
 * keys. By default the list holds 26 letter keys, then a letters/digits toggle key, then a
 * backspace key.
 */
@Composable
fun VerticalKeyboard(
    currentText: String,
    modifier: Modifier,
    shouldRequestFocus: Boolean = true,
    focusRequesters: SnapshotStateMap<Char, FocusRequester>,
    onKeyPress: (Char) -> Unit,
    onTextChange: (String) -> Unit,
    onNavigateRight: () -> Unit,
    onFlip: () -> Unit = {},
    onReopenResults: (() -> Unit)? = null,
) {
    // Whether the digit set is shown is remembered only locally. It starts false, so letters
    // appear first, and the caller is never told when it changes.
    val showNumbers = remember { mutableStateOf(false) }
    val keyboardSettings = LocalKeyboardSettings.current

    // The cursor alpha goes from 1 to 0 in 530 ms and then back in reverse, so one full blink
    // takes 1060 ms.
    val cursorAlpha by rememberInfiniteTransition().animateFloat(
        initialValue = 1f,
        targetValue = 0f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 530, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "cursorAlpha"
    )

    val letters = ('A'..'Z').toList()
    val numbers = (0..9).toList()

    Column(
        modifier = modifier
            .padding(top = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The header row, with the text field and the flip and reopen buttons, is composed only
        // when shouldRequestFocus is true. The key list is always composed.
        if (shouldRequestFocus) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp)
                    .background(ThemeColors.themeBackgroundColor, RoundedCornerShape(8.dp))
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = buildAnnotatedString {
                        // Empty text shows the placeholder string in gray with no cursor.
                        // Otherwise the text is shown in white, followed by a "|" whose alpha
                        // follows cursorAlpha.
                        if (currentText.isEmpty()) {
                            append(stringResource(R.string.keyboard_label_search))
                        } else {
                            append(currentText)
                            // blinking cursor after the typed text
                            withStyle(SpanStyle(color = ThemeColors.themeAccentColor.copy(alpha = cursorAlpha))) {
                                append("|")
                            }
                        }
                    },
                    modifier = Modifier.weight(1f),
                    color = if (currentText.isEmpty()) Color.Gray else Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )

                Spacer(Modifier.width(8.dp))

                // The reopen button appears only when a callback was supplied and the keyboard
                // settings type is ESDE. The spacer after it exists only with the button.
                if (onReopenResults != null && keyboardSettings.settings.type == WallpaperType.ESDE) {
                    Box(
                        modifier = Modifier
                            .size(32.dp)
                            .background(
                                ThemeColors.themeAccentColor.copy(alpha = 0.3f),
                                RoundedCornerShape(6.dp)
                            )
                            .clickable { onReopenResults() },
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            imageVector = reopenIcon(),
                            contentDescription = stringResource(R.string.keyboard_label_reopen_results),
                            modifier = Modifier.size(20.dp),
                            tint = Color.White
                        )
                    }
                    Spacer(Modifier.width(8.dp))
                }

                // The flip button is always present in the header and calls onFlip, which does
                // nothing by default.
                Box(
                    modifier = Modifier
                        .size(32.dp)
                        .background(
                            ThemeColors.themeAccentColor.copy(alpha = 0.3f),
                            RoundedCornerShape(6.dp)
                        )
                        .clickable { onFlip() },
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = flipIcon(),
                        contentDescription = stringResource(R.string.keyboard_label_flip),
                        modifier = Modifier.size(20.dp),
                        tint = Color.White
                    )
                }
            }
        }

        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 8.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // For example, 7.digitToChar() gives '7'. That Char is both what onKeyPress receives
            // and the key looked up in focusRequesters. A Char with no entry in the map yields
            // null, and that key gets no external requester.
            val keys = if (showNumbers.value) numbers.map { it.digitToChar() } else letters
            items(keys) { key ->
                KeyboardButton(
                    text = key.toString(),
                    onClick = { onKeyPress(key) },
                    modifier = Modifier.fillMaxWidth(),
                    externalFocusRequester = focusRequesters[key],
                    onFocused = {},
                    onRight = onNavigateRight
                )
            }
            // The toggle key has no external requester, so outside code cannot focus it through
            // the map. Its label names the set it switches to: "123" while letters are shown,
            // "ABC" while digits are shown.
            item {
                KeyboardButton(
                    text = if (showNumbers.value) "ABC" else "123",
                    onClick = { showNumbers.value = !showNumbers.value },
                    modifier = Modifier.fillMaxWidth(),
                    externalFocusRequester = null,
                    onFocused = {},
                    onRight = onNavigateRight
                )
            }
            // Backspace goes through onTextChange with the whole shortened string, not through
            // onKeyPress. For example, "ABC" becomes "AB". On empty text, dropLast(1) returns "",
            // so onTextChange("") is still called.
            item {
                KeyboardButton(
                    text = "\u232B",
                    onClick = { onTextChange(currentText.dropLast(1)) },
                    modifier = Modifier.fillMaxWidth(),
                    externalFocusRequester = null,
                    onFocused = {},
                    onRight = onNavigateRight
                )
            }
        }
    }
}
