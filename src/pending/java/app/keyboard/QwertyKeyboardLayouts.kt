/*
 * Renders an on-screen QWERTY keyboard for a launcher search field that works by touch or by a
 * D-pad or remote. QwertyKeyboard draws the search bar and its action buttons, holds a
 * numeric-mode flag, and shows either QwertyAlphabetKeyboard or QwertyNumericKeyboard; both build
 * their keys from QwertyKeyButton and share SpecialCharsRow. Keys never edit text themselves: each
 * press builds the whole new string from the current text and passes it to onClick, so the caller
 * must store that string and pass it back as text. Every key puts its FocusRequester into the
 * caller's focusRequesters map under a fixed integer index and reports that index through
 * onFocusChange, so the caller can move or restore focus by index.
 */
@file:JvmName("QwertyKeyboardLayouts")

package app.keyboard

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
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Apps
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.SportsEsports
import androidx.compose.material.icons.filled.SwapHoriz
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
import app.animation.animateKeyPress
import app.data.LocalSearchSettingsManager
import app.input.keyPressGesture
import app.settings.FrontendType
import app.settings.LocalAppListManager
import app.settings.LocalFrontendManager
import app.settings.LocalThemeManager
import app.feed.accentColor
import app.theme.gradientEndColor
import app.theme.gradientStartColor
import app.theme.surfaceColor
import app.ui.animatedBorderBrush
import app.ui.keyButtonBrush
import app.viewmodel.LauncherViewModel
import brian.home.R
import org.koin.androidx.compose.koinViewModel

/**
 * Hosts the search bar and one of the two key layouts. text is read only: every key callback gets
 * the complete replacement string, so the caller must feed the result back as text. For example,
 * with text "AB", pressing C calls onClick("ABC"), back calls onClick("A"), and clear calls
 * onClick("").
 */
@Composable
fun QwertyKeyboard(
    text: String,
    modifier: Modifier = Modifier,
    isVisible: Boolean = true,
    showDoneButton: Boolean = true,
    showSpecialChars: Boolean = true,
    showSearchToggle: Boolean = false,
    showEditButton: Boolean = false,
    showFrontendButton: Boolean = true,
    showAtKey: Boolean = true,
    focusRequesters: SnapshotStateMap<Int, FocusRequester>,
    onClick: (String) -> Unit,
    onFocusChange: (Int) -> Unit = {},
    onDone: () -> Unit = {},
    onFrontendClick: (() -> Unit)? = null,
    onEditClick: (() -> Unit)? = null,
    onInfoClick: (() -> Unit)? = null,
    onSettingsClick: (() -> Unit)? = null
) {
    val context = LocalContext.current
    // Mode lives only in this composition. The alphabet swap key sets it to true and the numeric
    // swap key sets it to false, so it resets to letters whenever the keyboard leaves composition.
    var isNumericMode by remember { mutableStateOf(false) }
    val frontendManager = LocalFrontendManager.current
    val appListManager = LocalAppListManager.current
    // Fades from 1 to 0 over 530 ms, then reverses, so the cursor completes one blink cycle every
    // 1060 ms.
    val cursorAlpha by rememberInfiniteTransition().animateFloat(
        initialValue = 1f,
        targetValue = 0f,
        animationSpec = infiniteRepeatable(tween(530, easing = LinearEasing), RepeatMode.Reverse),
        label = "cursorAlpha"
    )
    val searchSettingsManager = LocalSearchSettingsManager.current
    // The cast requires this keyboard to be hosted where LocalContext is a ComponentActivity; any
    // other context throws ClassCastException here.
    val activity = context as ComponentActivity
    // Scoping the view model to the activity gives this keyboard the same LauncherViewModel
    // instance as other composables that use the activity as their owner.
    val viewModel = koinViewModel<LauncherViewModel>(viewModelStoreOwner = activity)
    val searchAllApps by searchSettingsManager.searchAllApps.collectAsState()
    val rowsA = listOf('Q','W','E','R','T','Y','U','I','O','P')
    val rowsB = listOf('A','S','D','F','G','H','J','K','L')
    val rowsC = listOf('Z','X','C','V','B','N','M')
    // Gives the order 1–9 then 0, like a physical number row. The numeric layout splits it into
    // 1–5 and 6,7,8,9,0.
    val numbers = (1..9).toList() + 0
    Column(
        modifier = modifier.padding(8.dp, 4.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        if (isVisible) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .background(surfaceColor(), RoundedCornerShape(8.dp))
                    .padding(12.dp, 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = buildAnnotatedString {
                        // An empty query shows the localized placeholder in gray without a cursor.
                        // The cursor span is only appended after real text.
                        if (text.isEmpty()) {
                            append(stringResource(R.string.keyboard_label_search))
                        } else {
                            append(text)
                            // Blinking cursor after the typed text
                            withStyle(SpanStyle(color = accentColor().copy(alpha = cursorAlpha))) {
                                append("|")
                            }
                        }
                    },
                    color = if (text.isEmpty()) Color.Gray else Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.weight(1f)
                )
                Spacer(Modifier.width(8.dp))
                // The toggle flips the stored search-all-apps setting. Its icon follows the
                // collected flow, so it changes once the settings manager emits the new value.
                if (showSearchToggle) {
                    QwertyIconBox(
                        onPress = {
                            searchSettingsManager.setSearchAllApps(!searchAllApps, viewModel, appListManager)
                        }
                    ) {
                        Icon(
                            if (searchAllApps) Icons.Default.Apps else Icons.Default.Home,
                            contentDescription = null,
                            tint = Color.White,
                            modifier = Modifier.size(18.dp)
                        )
                    }
                    Spacer(Modifier.width(8.dp))
                }
                // The settings button is always shown. When onSettingsClick is null, pressing it
                // does nothing.
                QwertyIconBox(onPress = { onSettingsClick?.invoke() }) {
                    Icon(Icons.Default.Settings, contentDescription = null, tint = Color.White, modifier = Modifier.size(18.dp))
                }
                // All three conditions must hold: a callback is given, the current frontend is
                // ESDE, and showFrontendButton is true.
                if (onFrontendClick != null && frontendManager.currentSettings.frontend == FrontendType.ESDE && showFrontendButton) {
                    Spacer(Modifier.width(8.dp))
                    QwertyIconBox(onPress = onFrontendClick) {
                        Icon(Icons.Default.SportsEsports, contentDescription = null, tint = Color.White, modifier = Modifier.size(18.dp))
                    }
                }
                // As with settings, the edit button can be shown with a null onEditClick, and then
                // pressing it has no effect.
                if (showEditButton) {
                    Spacer(Modifier.width(8.dp))
                    QwertyIconBox(onPress = { onEditClick?.invoke() }) {
                        Icon(Icons.Default.Edit, contentDescription = null, tint = Color.White, modifier = Modifier.size(18.dp))
                    }
                }
                // Unlike edit and settings, visibility here is decided by whether the callback
                // exists rather than by a flag.
                if (onInfoClick != null) {
                    Spacer(Modifier.width(8.dp))
                    QwertyIconBox(onPress = { onInfoClick() }) {
                        Icon(Icons.Default.Info, contentDescription = null, tint = Color.White, modifier = Modifier.size(18.dp))
                    }
                }
                if (showDoneButton) {
                    Spacer(Modifier.width(8.dp))
                    QwertyIconBox(onPress = { onDone() }) {
                        Icon(Icons.Default.Check, contentDescription = null, tint = Color.White, modifier = Modifier.size(18.dp))
                    }
                }
            }
        }
        // Both layouts write into the same focusRequesters map with overlapping index ranges. The
        // caller's indices therefore only have meaning for whichever layout is currently showing.
        if (isNumericMode) {
            QwertyNumericKeyboard(
                rows = numbers,
                text = text,
                onKey = onClick,
                focusRequesters = focusRequesters,
                onFocused = onFocusChange,
                onDone = { isNumericMode = false }
            )
        } else {
            // showSpecialChars is passed as isShift and controls the special-character row.
            // showAtKey is passed as isCapsLocked and controls the @ key.
            QwertyAlphabetKeyboard(
                rowsA = rowsA,
                rowsB = rowsB,
                rowsC = rowsC,
                text = text,
                isShift = showSpecialChars,
                isCapsLocked = showAtKey,
                onKey = onClick,
                focusRequesters = focusRequesters,
                onFocused = onFocusChange,
                onSwap = { isNumericMode = true }
            )
        }
    }
}
/**
 * Focus indices run rowsA from 0, then rowsB, then rowsC, then swap, back, space and clear, with
 * special characters from 30. With the default rows that gives letters 0–25, swap 26, back 27,
 * space 28, clear 29 and specials 30–41. The @ key takes 42, after the special characters.
 */
@Composable
fun QwertyAlphabetKeyboard(
    rowsA: List<Char>,
    rowsB: List<Char>,
    rowsC: List<Char>,
    text: String,
    isShift: Boolean,
    isCapsLocked: Boolean,
    onKey: (String) -> Unit,
    focusRequesters: SnapshotStateMap<Int, FocusRequester>,
    onFocused: (Int) -> Unit,
    onSwap: () -> Unit
) {
    // Top row: letters take indices 0 up to rowsA.size - 1 (0–9 by default).
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(3.dp), verticalAlignment = Alignment.Top) {
        rowsA.forEachIndexed { i, c ->
            QwertyKeyButton(
                label = "$c",
                onPress = { onKey(text + c) },
                modifier = Modifier.weight(1f).height(44.dp),
                focusRequester = remember(i) { FocusRequester().also { focusRequesters[i] = it } },
                onFocusChange = { onFocused(i) }
            )
        }
    }
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(3.dp), verticalAlignment = Alignment.Top) {
        // Without the @ key the row has 9 letters. Half-weight spacers on both ends offset it half
        // a key inward, like a staggered keyboard. With @ present, the row fills 10 slots and has
        // no spacers.
        if (!isCapsLocked) Spacer(Modifier.weight(0.5f))
        rowsB.forEachIndexed { index, c ->
            val i = rowsA.size + index
            QwertyKeyButton(
                label = "$c",
                onPress = { onKey(text + c) },
                modifier = Modifier.weight(1f).height(44.dp),
                focusRequester = remember(i) { FocusRequester().also { focusRequesters[i] = it } },
                onFocusChange = { onFocused(i) }
            )
        }
        if (isCapsLocked) {
            // Placed after the special characters at 30–41 so it shares no index with a letter.
            val i = 30 + 12
            QwertyKeyButton(
                label = "@",
                onPress = { onKey("$text@") },
                modifier = Modifier.weight(1f).height(44.dp),
                focusRequester = remember(i) { FocusRequester().also { focusRequesters[i] = it } },
                onFocusChange = { onFocused(i) }
            )
        } else {
            Spacer(Modifier.weight(0.5f))
        }
    }
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(3.dp), verticalAlignment = Alignment.Top) {
        // The swap and back keys take the indices after all letter keys
        val swapIndex = rowsA.size + rowsB.size + rowsC.size
        QwertyKeyButton(
            label = stringResource(R.string.keyboard_label_swap),
            onPress = onSwap,
            modifier = Modifier.weight(1.2f).height(44.dp),
            icon = Icons.Default.SwapHoriz,
            focusRequester = remember(swapIndex) { FocusRequester().also { focusRequesters[swapIndex] = it } },
            onFocusChange = { onFocused(swapIndex) }
        )
        rowsC.forEachIndexed { index, c ->
            val i = rowsA.size + index + rowsB.size
            QwertyKeyButton(
                label = "$c",
                onPress = { onKey(text + c) },
                modifier = Modifier.weight(1f).height(44.dp),
                focusRequester = remember(i) { FocusRequester().also { focusRequesters[i] = it } },
                onFocusChange = { onFocused(i) }
            )
        }
        val backIndex = swapIndex + 1
        QwertyKeyButton(
            label = stringResource(R.string.keyboard_label_arrow_left),
            onPress = { onKey(text.dropLast(1)) },
            modifier = Modifier.weight(1.2f).height(44.dp),
            icon = Icons.AutoMirrored.Filled.ArrowBack,
            focusRequester = remember(backIndex) { FocusRequester().also { focusRequesters[backIndex] = it } },
            onFocusChange = { onFocused(backIndex) }
        )
    }
    // Animates the special-character row in and out. Its keys start at index 30, leaving room for
    // letters plus the four control keys at 26–29.
    AnimatedVisibility(visible = isShift) {
        SpecialCharsRow(
            text = text,
            onKey = onKey,
            focusRequesters = focusRequesters,
            onFocused = onFocused,
            offset = 30
        )
    }
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(3.dp), verticalAlignment = Alignment.Top) {
        // Two past the letters, skipping swap and back: 28 with default rows.
        val spaceIndex = rowsA.size + rowsB.size + rowsC.size + 2
        QwertyKeyButton(
            label = stringResource(R.string.keyboard_label_space),
            onPress = { onKey("$text ") },
            modifier = Modifier.weight(3f).height(44.dp),
            focusRequester = remember(spaceIndex) { FocusRequester().also { focusRequesters[spaceIndex] = it } },
            onFocusChange = { onFocused(spaceIndex) }
        )
        val clearIndex = rowsA.size + rowsB.size + rowsC.size + 3
        QwertyKeyButton(
            label = stringResource(R.string.keyboard_label_clear),
            onPress = { onKey("") },
            modifier = Modifier.weight(1.5f).height(44.dp),
            focusRequester = remember(clearIndex) { FocusRequester().also { focusRequesters[clearIndex] = it } },
            onFocusChange = { onFocused(clearIndex) }
        )
    }
}
/**
 * Digits take indices 0–9 and special characters 20–31. Swap, space, back and clear use fixed
 * indices 10–13 regardless of the rows list, so these numbers assume rows has ten entries.
 */
@Composable
fun QwertyNumericKeyboard(
    rows: List<Int>,
    text: String,
    onKey: (String) -> Unit,
    focusRequesters: SnapshotStateMap<Int, FocusRequester>,
    onFocused: (Int) -> Unit,
    onDone: () -> Unit
) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(3.dp)) {
        // First five entries (1–5 by default) at indices 0–4.
        rows.take(5).forEachIndexed { i, n ->
            QwertyKeyButton(
                label = "$n",
                onPress = { onKey(text + n) },
                modifier = Modifier.weight(1f).height(44.dp),
                focusRequester = remember(i) { FocusRequester().also { focusRequesters[i] = it } },
                onFocusChange = { onFocused(i) }
            )
        }
    }
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(3.dp)) {
        rows.drop(5).forEachIndexed { index, n ->
            val i = index + 5
            QwertyKeyButton(
                label = "$n",
                onPress = { onKey(text + n) },
                modifier = Modifier.weight(1f).height(44.dp),
                focusRequester = remember(i) { FocusRequester().also { focusRequesters[i] = it } },
                onFocusChange = { onFocused(i) }
            )
        }
    }
    // Always shown in numeric mode, unlike the animated row in the alphabet layout. An offset of
    // 20 places these keys at indices 20–31.
    SpecialCharsRow(
        text = text,
        onKey = onKey,
        focusRequesters = focusRequesters,
        onFocused = onFocused,
        offset = 20
    )
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(3.dp)) {
        // The swap key's onPress is the onDone parameter. QwertyKeyboard passes a lambda that
        // returns to the letter layout, so this does not call the outer onDone.
        QwertyKeyButton(
            label = stringResource(R.string.keyboard_label_swap),
            onPress = onDone,
            modifier = Modifier.weight(1f).height(44.dp),
            icon = Icons.Default.SwapHoriz,
            focusRequester = remember { FocusRequester().also { focusRequesters[10] = it } },
            onFocusChange = { onFocused(10) }
        )
        QwertyKeyButton(
            label = stringResource(R.string.keyboard_label_space),
            onPress = { onKey("$text ") },
            modifier = Modifier.weight(2f).height(44.dp),
            focusRequester = remember { FocusRequester().also { focusRequesters[11] = it } },
            onFocusChange = { onFocused(11) }
        )
        QwertyKeyButton(
            label = stringResource(R.string.keyboard_label_arrow_left),
            onPress = { onKey(text.dropLast(1)) },
            modifier = Modifier.weight(1f).height(44.dp),
            icon = Icons.AutoMirrored.Filled.ArrowBack,
            focusRequester = remember { FocusRequester().also { focusRequesters[12] = it } },
            onFocusChange = { onFocused(12) }
        )
        QwertyKeyButton(
            label = stringResource(R.string.keyboard_label_clear),
            onPress = { onKey("") },
            modifier = Modifier.weight(1f).height(44.dp),
            focusRequester = remember { FocusRequester().also { focusRequesters[13] = it } },
            onFocusChange = { onFocused(13) }
        )
    }
}
/**
 * Draws twelve fixed punctuation keys. Each key's index is its position in chars plus offset, so
 * offset 30 gives 30–41 and offset 20 gives 20–31. Keys are slightly shorter than letter keys (40
 * dp versus 44 dp).
 */
@Composable
fun SpecialCharsRow(
    text: String,
    onKey: (String) -> Unit,
    focusRequesters: SnapshotStateMap<Int, FocusRequester>,
    onFocused: (Int) -> Unit,
    offset: Int
) {
    val chars = listOf('-', '_', '.', '/', '(', ')', '\'', ':', ',', '!', '?', '&')
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(3.dp), verticalAlignment = Alignment.Top) {
        chars.forEachIndexed { i, c ->
            val idx = i + offset
            QwertyKeyButton(
                label = "$c",
                onPress = { onKey(text + c) },
                modifier = Modifier.weight(1f).height(40.dp),
                focusRequester = remember(idx) { FocusRequester().also { focusRequesters[idx] = it } },
                onFocusChange = { onFocused(idx) }
            )
        }
    }
}
/**
 * Draws one key that reacts to touch, D-pad centre or Enter. It tracks its own focused and pressed
 * state to drive the press animation, background brush and border.
 */
@Composable
fun QwertyKeyButton(
    label: String,
    onPress: () -> Unit,
    modifier: Modifier,
    icon: ImageVector? = null,
    focusRequester: FocusRequester?,
    onFocusChange: () -> Unit
) {
    val hapticFeedback = LocalHapticFeedback.current
    val themeManager = LocalThemeManager.current
    var focused by remember { mutableStateOf(false) }
    var pressed by remember { mutableStateOf(false) }
    // Both the scale and the vertical offset come from the pressed flag, which the gesture handler
    // below sets, so the key sinks and shrinks while held.
    val (scale, pressOffset) = animateKeyPress(pressed)
    Box(
        modifier = modifier
            .offset(y = pressOffset)
            .scale(scale)
            .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
            .onFocusChanged { focused = it.isFocused; if (it.isFocused) onFocusChange() }
            .background(
                keyButtonBrush(isFocused = focused, isPressed = pressed, theme = themeManager.currentTheme),
                RoundedCornerShape(6.dp)
            )
            .border(
                if (focused || pressed) 2.dp else 0.dp,
                animatedBorderBrush(
                    focused || pressed,
                    listOf(gradientStartColor(), accentColor(), gradientEndColor())
                ),
                RoundedCornerShape(6.dp)
            )
            .onKeyEvent { event ->
                if (event.type == KeyEventType.KeyUp && (event.key == Key.Enter || event.key == Key.DirectionCenter)) {
                    onPress()
                    true
                } else {
                    false
                }
            }
            .keyPressGesture(arrayOf<Any>(onPress, label), hapticFeedback, { pressed = it }, onPress)
            .focusable()
            .then(Modifier.onFocusChanged { }),
        contentAlignment = Alignment.Center
    ) {
        if (icon != null) {
            // Icon keys show only the icon. The label becomes its content description, so the swap
            // and back keys still carry their localized text for accessibility.
            Icon(icon, contentDescription = label, modifier = Modifier.size(22.dp), tint = Color.White)
        } else {
            // Text keys switch from SemiBold to Bold while focused, in addition to the brush and
            // border change.
            Text(label, color = Color.White, fontSize = 14.sp, fontWeight = if (focused) FontWeight.Bold else FontWeight.SemiBold)
        }
    }
}
/**
 * Small 32 dp square button used in the search bar. It relies on clickable for input and does not
 * register a FocusRequester, so the caller cannot reach it through focusRequesters.
 */
@Composable
fun QwertyIconBox(onPress: () -> Unit, icon: @Composable () -> Unit) {
    Box(
        modifier = Modifier
            .size(32.dp)
            .background(accentColor().copy(alpha = 0.3f), RoundedCornerShape(6.dp))
            .clickable { onPress() },
        contentAlignment = Alignment.Center
    ) { icon() }
}
