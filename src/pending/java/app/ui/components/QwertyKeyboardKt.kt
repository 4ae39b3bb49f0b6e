/*
 * Draws an on-screen QWERTY keyboard in Compose that works by touch and by D-pad or remote keys.
 * QwertyKeyboard shows the query with a blinking cursor and a row of icon actions, and keeps a
 * remembered flag that picks the alphabet or the numeric layout; both layouts are rows of
 * QwertyKeyButton. No key sends a single character: each one passes the whole new query to onKey,
 * which is the prefix plus its character, the prefix minus its last character, or an empty string.
 * Each key also creates a FocusRequester, stores it in the caller's shared map under a fixed
 * integer index, and reports that index through onFocusKey when it gains focus. The two layouts
 * reuse overlapping index ranges, so an index means a different key in each layout.
 */
@file:JvmName("QwertyKeyboardKt")

package app.ui.components

import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedVisibility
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
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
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
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.launcher.LocalStateManager
import app.launcher.ToggleStateIcon
import app.settings.FrontendType
import app.settings.LocalActionController
import app.settings.LocalFrontendSettings
import app.settings.LocalOledModeManager
import app.ui.animation.animateKeyPress
import app.ui.brushes.keyBackgroundBrush
import app.ui.brushes.keyBorderBrush
import app.ui.icons.SwapIcon
import app.ui.modifiers.pressClickable
import app.feed.themeAccentColor
import app.feed.themePrimaryColor
import app.feed.themeSecondaryColor
import app.feed.themeSurfaceColor
import app.ui.vectors.ArrowIcons
import app.viewmodel.KeyboardViewModel
import jr.brian.home.R

/**
 * Emits its rows straight into the caller's Column, so they stack with no container of their own.
 * Index plan for the default 10/9/7 letter rows: letters 0–25, swap 26, backspace 27, space 28,
 * clear 29, special characters 30–41 and @ 42. Swap, backspace, space and clear take their indices
 * from the row sizes, but the special-character start and the @ index are fixed, so longer rows
 * would make these ranges collide.
 */
@Composable
fun QwertyAlphabetKeyboard(
    topRow: List<Char>,
    middleRow: List<Char>,
    bottomRow: List<Char>,
    prefix: String,
    hasNumbers: Boolean,
    showAt: Boolean,
    onKey: (String) -> Unit,
    focusRequesters: SnapshotStateMap<Int, FocusRequester>,
    onFocusKey: (Int) -> Unit,
    onSwitchToNumbers: () -> Unit
) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(3.dp)) {
        topRow.forEachIndexed { index, char ->
            // Each key registers its focus requester under its key index
            val requester = remember(index) { FocusRequester().also { focusRequesters[index] = it } }
            QwertyKeyButton(
                label = char.toString(),
                onClick = { onKey(prefix + char) },
                modifier = Modifier.weight(1f).height(44.dp),
                focusRequester = requester,
                onFocusAction = { onFocusKey(index) }
            )
        }
    }
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(3.dp)) {
        // Without an @ key, half-weight spacers on both sides indent the nine middle keys by the
        // same amount. With showAt, the @ key fills the right-hand slot and the row has no left
        // spacer.
        if (!showAt) {
            Spacer(modifier = Modifier.weight(0.5f))
        }
        middleRow.forEachIndexed { index, char ->
            val keyIndex = topRow.size + index
            val requester = remember(keyIndex) { FocusRequester().also { focusRequesters[keyIndex] = it } }
            QwertyKeyButton(
                label = char.toString(),
                onClick = { onKey(prefix + char) },
                modifier = Modifier.weight(1f).height(44.dp),
                focusRequester = requester,
                onFocusAction = { onFocusKey(keyIndex) }
            )
        }
        if (showAt) {
            // The @ key takes 42, after the special keys at 30 to 41, so it shares no letter index.
            val atIndex = 42
            val requester = remember(atIndex) { FocusRequester().also { focusRequesters[atIndex] = it } }
            QwertyKeyButton(
                label = "@",
                onClick = { onKey("$prefix@") },
                modifier = Modifier.weight(1f).height(44.dp),
                focusRequester = requester,
                onFocusAction = { onFocusKey(atIndex) }
            )
        } else {
            Spacer(modifier = Modifier.weight(0.5f))
        }
    }
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(3.dp)) {
        // The swap key is drawn first in its row, but its index is the total letter count (10 + 9
        // + 7 = 26), the first index after all letters.
        val swapIndex = topRow.size + middleRow.size + bottomRow.size
        val swapRequester = remember(swapIndex) { FocusRequester().also { focusRequesters[swapIndex] = it } }
        QwertyKeyButton(
            label = stringResource(R.string.keyboard_label_swap),
            onClick = onSwitchToNumbers,
            modifier = Modifier.weight(1.2f).height(44.dp),
            icon = SwapIcon,
            focusRequester = swapRequester,
            onFocusAction = { onFocusKey(swapIndex) }
        )
        bottomRow.forEachIndexed { index, char ->
            val keyIndex = middleRow.size + (topRow.size + index)
            val requester = remember(keyIndex) { FocusRequester().also { focusRequesters[keyIndex] = it } }
            QwertyKeyButton(
                label = char.toString(),
                onClick = { onKey(prefix + char) },
                modifier = Modifier.weight(1f).height(44.dp),
                focusRequester = requester,
                onFocusAction = { onFocusKey(keyIndex) }
            )
        }
        // Backspace takes the index after swap, 27 by default.
        val backspaceIndex = swapIndex + 1
        val backspaceRequester = remember(backspaceIndex) {
            FocusRequester().also { focusRequesters[backspaceIndex] = it }
        }
        QwertyKeyButton(
            label = stringResource(R.string.keyboard_label_arrow_left),
            onClick = { onKey(prefix.dropLast(1)) },
            modifier = Modifier.weight(1.2f).height(44.dp),
            icon = ArrowIcons,
            focusRequester = backspaceRequester,
            onFocusAction = { onFocusKey(backspaceIndex) }
        )
    }
    // When hasNumbers is false, the special-character row is hidden with an animation. Its start
    // index of 30 leaves 28 and 29 free for space and clear.
    AnimatedVisibility(visible = hasNumbers) {
        SpecialCharsRow(prefix, onKey, focusRequesters, onFocusKey, 30)
    }
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(3.dp)) {
        val lettersCount = topRow.size + middleRow.size + bottomRow.size
        // Space is lettersCount + 2 = 28 and clear is lettersCount + 3 = 29, just after swap (26)
        // and backspace (27).
        val spaceIndex = lettersCount + 2
        val spaceRequester = remember(spaceIndex) { FocusRequester().also { focusRequesters[spaceIndex] = it } }
        QwertyKeyButton(
            label = stringResource(R.string.keyboard_label_space),
            onClick = { onKey("$prefix ") },
            modifier = Modifier.weight(3f).height(44.dp),
            focusRequester = spaceRequester,
            onFocusAction = { onFocusKey(spaceIndex) }
        )
        val clearIndex = lettersCount + 3
        val clearRequester = remember(clearIndex) { FocusRequester().also { focusRequesters[clearIndex] = it } }
        QwertyKeyButton(
            label = stringResource(R.string.keyboard_label_clear),
            onClick = { onKey("") },
            modifier = Modifier.weight(1.5f).height(44.dp),
            focusRequester = clearRequester,
            onFocusAction = { onFocusKey(clearIndex) }
        )
    }
}

/**
 * Draws a 32 dp clickable square with a 30% alpha primary-color fill and 6 dp rounded corners. It
 * is used for the icon actions in the search bar.
 */
@Composable
fun QwertyIconBox(onClick: () -> Unit, content: @Composable () -> Unit) {
    Box(
        modifier = Modifier
            .size(32.dp)
            .background(themePrimaryColor().copy(alpha = 0.3f), RoundedCornerShape(6.dp))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        content()
    }
}

/**
 * Draws one key and tracks its focused and pressed state. That state drives the background brush,
 * the border, the font weight and the press animation. The key clicks on a touch press or when
 * Enter or D-pad center is released while it has focus. It calls onFocusAction each time it gains
 * focus, so the parent learns the index of the focused key.
 */
@Composable
fun QwertyKeyButton(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier,
    icon: ImageVector? = null,
    focusRequester: FocusRequester?,
    onFocusAction: () -> Unit
) {
    val haptic = LocalHapticFeedback.current
    val oledModeManager = LocalOledModeManager.current
    // Both flags are local to this key: isFocused is set by the focus listener below, and
    // isPressed by pressClickable's onPressedChange.
    var isFocused by remember { mutableStateOf(false) }
    var isPressed by remember { mutableStateOf(false) }
    // animateKeyPress turns the pressed flag into a pair, split here into a scale factor and
    // padding that are applied before everything else.
    val (scale, pressPadding) = animateKeyPress(isPressed)
    // focusRequester and onFocusChanged come earlier in the chain than focusable() further down.
    // That order lets them attach to that focus target, so requestFocus on the stored requester
    // focuses this key.
    val focusModifier = modifier
        .padding(pressPadding)
        .scale(scale)
        .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
        .onFocusChanged { state ->
            isFocused = state.isFocused
            // Only a gain of focus is reported. A loss just clears isFocused, so the parent is
            // told only about the key that is now focused.
            if (state.isFocused) {
                onFocusAction()
            }
        }
    val backgroundBrush = keyBackgroundBrush(
        isFocused = isFocused,
        isPressed = isPressed,
        isOledMode = oledModeManager.isOledModeEnabled.value
    )
    // An idle key has no border; a focused or pressed key gets a 2 dp border whose brush uses the
    // three theme colors.
    val borderWidth = if (!isFocused && !isPressed) 0.dp else 2.dp
    val isHighlighted = isFocused || isPressed
    val borderBrush = keyBorderBrush(
        isHighlighted,
        listOf(themeSecondaryColor(), themePrimaryColor(), themeAccentColor())
    )
    Box(
        modifier = focusModifier
            .background(backgroundBrush, RoundedCornerShape(6.dp))
            .border(borderWidth, borderBrush, RoundedCornerShape(6.dp))
            .onKeyEvent { event ->
                if (event.type == KeyEventType.KeyUp && (event.key == Key.Enter || event.key == Key.DirectionCenter)) {
                    onClick()
                    true
                } else {
                    false
                }
            }
            .pressClickable(
                onClick,
                label,
                hapticFeedback = haptic,
                onPressedChange = { isPressed = it },
                onClick = onClick
            )
            .focusable()
            .then(Modifier.onFocusChanged { }),
        contentAlignment = Alignment.Center
    ) {
        // Icon keys show the vector and use the label as its content description. Text keys show
        // the label and switch from SemiBold to Bold while focused.
        if (icon != null) {
            Icon(
                imageVector = icon,
                contentDescription = label,
                modifier = Modifier.size(22.dp),
                tint = Color.White
            )
        } else {
            Text(
                text = label,
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = if (isFocused) FontWeight.Bold else FontWeight.SemiBold
            )
        }
    }
}

/**
 * Shows the search bar when showSearchBar is set, then either the alphabet or the numeric layout
 * according to a local flag. Every key is wired to the same onKey, focusRequesters map and
 * onFocusKey callback. Icons appear only when their flag or callback allows. Tapping the check
 * icon with onGo left null, or the options icon with onOptions left null, does nothing.
 */
@Composable
fun QwertyKeyboard(
    query: String,
    modifier: Modifier = Modifier,
    showSearchBar: Boolean = true,
    showClearIcon: Boolean = true,
    hasNumbers: Boolean = true,
    showToggleIcon: Boolean = false,
    showOptionsIcon: Boolean = false,
    showNavLeftIcon: Boolean = true,
    showAt: Boolean = true,
    focusRequesters: SnapshotStateMap<Int, FocusRequester>,
    onKey: (String) -> Unit,
    onFocusKey: (Int) -> Unit = {},
    onClearSearch: () -> Unit = {},
    onNavLeft: (() -> Unit)? = null,
    onOptions: (() -> Unit)? = null,
    onUpdateSearch: (() -> Unit)? = null,
    onGo: (() -> Unit)? = null
) {
    val context = LocalContext.current
    // The flag starts false, so the alphabet layout shows first. remember has no key, so the
    // choice lasts across recompositions but resets when this composable leaves composition.
    var showNumbers by remember { mutableStateOf(false) }
    val frontendSettings = LocalFrontendSettings.current
    val actionController = LocalActionController.current
    // Alpha fades from 1 to 0 over 530 ms in a straight line and then runs back, so one full blink
    // of the cursor takes 1060 ms.
    val cursorAlpha = rememberInfiniteTransition().animateFloat(
        initialValue = 1f,
        targetValue = 0f,
        animationSpec = infiniteRepeatable(tween(530, easing = LinearEasing), RepeatMode.Reverse),
        label = "cursorAlpha"
    )
    val stateManager = LocalStateManager.current
    // The cast scopes the view model to the hosting activity, so other screens asking the same
    // activity get the same instance. The cast throws if the context is not a ComponentActivity.
    val viewModel: KeyboardViewModel = hiltViewModel(context as ComponentActivity)
    // The collected value recomposes the toggle icon whenever activeState changes, and the current
    // value is passed to toggle on click.
    val toggleState = stateManager.activeState.collectAsState()
    val topRow = listOf('Q', 'W', 'E', 'R', 'T', 'Y', 'U', 'I', 'O', 'P')
    val middleRow = listOf('A', 'S', 'D', 'F', 'G', 'H', 'J', 'K', 'L')
    val bottomRow = listOf('Z', 'X', 'C', 'V', 'B', 'N', 'M')
    // Gives [1, 2, …, 9, 0], ten digits in the order of a keyboard's number row. The numeric
    // layout splits them five and five.
    val digits = (1..9).toList() + 0

    Column(
        modifier = modifier.padding(horizontal = 8.dp, vertical = 4.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        if (showSearchBar) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(themeSurfaceColor(), RoundedCornerShape(8.dp))
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                val text = buildAnnotatedString {
                    // An empty query shows the placeholder string in gray; otherwise the query is
                    // shown in white with a cursor bar after it.
                    if (query.isEmpty()) {
                        append(stringResource(R.string.keyboard_label_search))
                    } else {
                        append(query)
                        // Blinking cursor after the typed text
                        withStyle(SpanStyle(color = themePrimaryColor().copy(alpha = cursorAlpha.value))) {
                            append("|")
                        }
                    }
                }
                // The Text color applies to the query and placeholder; the cursor span sets its
                // own color, so only the bar blinks.
                Text(
                    text = text,
                    modifier = Modifier.weight(1f),
                    color = if (query.isEmpty()) Color.Gray else Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.width(8.dp))
                // The toggle icon and its click both read the same collected toggle value.
                if (showToggleIcon) {
                    QwertyIconBox(
                        onClick = { stateManager.toggle(viewModel, actionController, toggleState.value) },
                        content = { ToggleStateIcon(toggleState.value) }
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                }
                // The check icon is always shown, whatever the flags.
                QwertyIconBox(onClick = { onGo?.invoke() }) {
                    Icon(Icons.Default.Check, contentDescription = null, tint = Color.White)
                }
                // The back-arrow icon needs all three: a non-null onNavLeft, the ESDE frontend in
                // the current settings, and showNavLeftIcon.
                if (onNavLeft != null && frontendSettings.currentSettings().frontend == FrontendType.ESDE && showNavLeftIcon) {
                    Spacer(modifier = Modifier.width(8.dp))
                    QwertyIconBox(onClick = onNavLeft) {
                        Icon(Icons.Default.KeyboardArrowLeft, contentDescription = null, tint = Color.White)
                    }
                }
                if (showOptionsIcon) {
                    Spacer(modifier = Modifier.width(8.dp))
                    QwertyIconBox(onClick = { onOptions?.invoke() }) {
                        Icon(Icons.Default.MoreVert, contentDescription = null, tint = Color.White)
                    }
                }
                // The refresh icon appears only when its callback is given, unlike the options
                // icon, which depends on a flag and may have a null callback.
                if (onUpdateSearch != null) {
                    Spacer(modifier = Modifier.width(8.dp))
                    QwertyIconBox(onClick = { onUpdateSearch() }) {
                        Icon(Icons.Default.Refresh, contentDescription = null, tint = Color.White)
                    }
                }
                if (showClearIcon) {
                    Spacer(modifier = Modifier.width(8.dp))
                    QwertyIconBox(onClick = { onClearSearch() }) {
                        Icon(Icons.Default.Close, contentDescription = null, tint = Color.White)
                    }
                }
            }
        }
        // Both layouts get the same focusRequesters map and onFocusKey, so one index names
        // different keys in each. For example, 10 is the letter A in the alphabet layout but the
        // swap key here. Each layout's callback flips showNumbers the other way.
        if (showNumbers) {
            QwertyNumericKeyboard(
                digits,
                query,
                onKey,
                focusRequesters,
                onFocusKey,
                onSwitchToNumbers = { showNumbers = false }
            )
        } else {
            QwertyAlphabetKeyboard(
                topRow,
                middleRow,
                bottomRow,
                query,
                hasNumbers,
                showAt,
                onKey,
                focusRequesters,
                onFocusKey,
                onSwitchToNumbers = { showNumbers = true }
            )
        }
    }
}

/**
 * Lays out two rows of five digits, the special-character row and a control row. Index plan:
 * digits 0–9, swap 10, space 11, backspace 12, clear 13 and special characters 20–31. Indices
 * 14–19 are unused. The onSwitchToNumbers callback returns to the alphabet layout here.
 */
@Composable
fun QwertyNumericKeyboard(
    digits: List<Int>,
    prefix: String,
    onKey: (String) -> Unit,
    focusRequesters: SnapshotStateMap<Int, FocusRequester>,
    onFocusKey: (Int) -> Unit,
    onSwitchToNumbers: () -> Unit
) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(3.dp)) {
        digits.take(5).forEachIndexed { index, digit ->
            val requester = remember(index) { FocusRequester().also { focusRequesters[index] = it } }
            QwertyKeyButton(
                label = digit.toString(),
                onClick = { onKey(prefix + digit) },
                modifier = Modifier.weight(1f).height(44.dp),
                focusRequester = requester,
                onFocusAction = { onFocusKey(index) }
            )
        }
    }
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(3.dp)) {
        digits.drop(5).forEachIndexed { index, digit ->
            val keyIndex = index + 5
            val requester = remember(keyIndex) { FocusRequester().also { focusRequesters[keyIndex] = it } }
            QwertyKeyButton(
                label = digit.toString(),
                onClick = { onKey(prefix + digit) },
                modifier = Modifier.weight(1f).height(44.dp),
                focusRequester = requester,
                onFocusAction = { onFocusKey(keyIndex) }
            )
        }
    }
    // In this layout the special-character row always shows, with no hasNumbers check, and starts
    // at 20, so its twelve keys take 20–31.
    SpecialCharsRow(prefix, onKey, focusRequesters, onFocusKey, 20)
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(3.dp)) {
        // The control keys use fixed indices, so their remember calls need no key.
        val swapRequester = remember { FocusRequester().also { focusRequesters[10] = it } }
        QwertyKeyButton(
            label = stringResource(R.string.keyboard_label_swap),
            onClick = onSwitchToNumbers,
            modifier = Modifier.weight(1f).height(44.dp),
            icon = SwapIcon,
            focusRequester = swapRequester,
            onFocusAction = { onFocusKey(10) }
        )
        val spaceRequester = remember { FocusRequester().also { focusRequesters[11] = it } }
        QwertyKeyButton(
            label = stringResource(R.string.keyboard_label_space),
            onClick = { onKey("$prefix ") },
            modifier = Modifier.weight(2f).height(44.dp),
            focusRequester = spaceRequester,
            onFocusAction = { onFocusKey(11) }
        )
        val backspaceRequester = remember { FocusRequester().also { focusRequesters[12] = it } }
        QwertyKeyButton(
            label = stringResource(R.string.keyboard_label_arrow_left),
            onClick = { onKey(prefix.dropLast(1)) },
            modifier = Modifier.weight(1f).height(44.dp),
            icon = ArrowIcons,
            focusRequester = backspaceRequester,
            onFocusAction = { onFocusKey(12) }
        )
        val clearRequester = remember { FocusRequester().also { focusRequesters[13] = it } }
        QwertyKeyButton(
            label = stringResource(R.string.keyboard_label_clear),
            onClick = { onKey("") },
            modifier = Modifier.weight(1f).height(44.dp),
            focusRequester = clearRequester,
            onFocusAction = { onFocusKey(13) }
        )
    }
}

/**
 * Draws one row of twelve punctuation keys, each appending its character to the prefix. Their
 * indices run from startIndex to startIndex + 11, so each caller must keep that block free of its
 * other keys.
 */
@Composable
fun SpecialCharsRow(
    prefix: String,
    onKey: (String) -> Unit,
    focusRequesters: SnapshotStateMap<Int, FocusRequester>,
    onFocusKey: (Int) -> Unit,
    startIndex: Int
) {
    val specialChars = listOf('-', '_', '.', '/', '(', ')', '\'', ':', ',', '!', '?', '&')
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(3.dp)) {
        specialChars.forEachIndexed { index, char ->
            val keyIndex = index + startIndex
            val requester = remember(keyIndex) { FocusRequester().also { focusRequesters[keyIndex] = it } }
            QwertyKeyButton(
                label = char.toString(),
                onClick = { onKey(prefix + char) },
                modifier = Modifier.weight(1f).height(40.dp),
                focusRequester = requester,
                onFocusAction = { onFocusKey(keyIndex) }
            )
        }
    }
}
