/*
 * Draws an on-screen character keyboard in Compose: JarnKeyboardGrid lays out the given rows of
 * keys through KeyboardRow and KeyboardKeyCap, then a separate last row, and sends each tap to
 * onKeyClick. The grid records which row and column holds focus and keeps one focus requester per
 * position. When a new rows list arrives, it moves focus back to the same position if that
 * position still exists. Two small helpers give focus to the keyboard once on entry, one through
 * the focus coordinator and one directly.
 */
package app.keyboard2

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ixtelor.theme.JarnTheme
import app.ixtelor.theme.JarnTypography
import app.editor.JarnText
import app.ui.input.LocalFocusCoordinator
import app.editor.jarnClickable
import tokens.jarnColors
import tokens.jarnShapes

/**
 * Hands the keyboard's focus requester to the ambient focus coordinator once,
 * when the keyboard enters the composition.
 */
@Composable
fun JarnKeyboardAutoFocus(focusRequester: FocusRequester) {
    // The coordinator is read here, in composable scope, because a composition local cannot be
    // read inside the effect's coroutine.
    val focusCoordinator = LocalFocusCoordinator.current
    LaunchedEffect(Unit) {
        focusCoordinator.autoFocus(focusRequester)
    }
}

/**
 * Requests focus for the keyboard once, when it enters the composition.
 */
@Composable
fun JarnKeyboardTakeFocus(focusRequester: FocusRequester) {
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
}

/**
 * Renders the grid. Roomy spacing picks large text and a 56 dp minimum key height; any other value
 * picks medium text and 48 dp.
 */
@Composable
fun JarnKeyboardGrid(
    rows: List<List<Char>>,
    lastRow: List<Char>,
    focusRequester: FocusRequester,
    onKeyClick: (Char) -> Unit,
    modifier: Modifier = Modifier,
    positionImportance: KeyboardSpacing = KeyboardSpacing.Compact,
    labelOf: (Char) -> String = Char::toString,
) {
    // Key currently focused inside the grid; null while focus is elsewhere.
    var focused by remember { mutableStateOf<KeyPosition?>(null) }

    // Focus requesters by key position. The top-left key uses the caller's
    // requester so the grid can be focused from outside.
    val position = remember(focusRequester) {
        // Other positions get their requesters lazily through getOrPut while keys are composed.
        // Entries stay in the map when rows change, and the map is rebuilt only when a different
        // focusRequester is passed.
        hashMapOf<KeyPosition, FocusRequester>(KeyPosition(0, 0) to focusRequester)
    }

    // Focused key as it was when the current rows arrived; focus returns to it
    // when the rows change.
    val restoreKey = remember(rows) { focused }
    // Remember keys are compared with equals, so this runs only when the rows differ in content,
    // after the composition that attached their requesters. Example: focus was on (2, 5) and the
    // new row 2 has four keys, so column 5 is outside 0..3 and the tracked focus is cleared
    // instead of restored.
    LaunchedEffect(rows) {
        val target = restoreKey ?: return@LaunchedEffect
        if (target.row in rows.indices && target.column in rows[target.row].indices) {
            position[target]?.requestFocus()
        } else {
            focused = null
        }
    }

    val density = if (positionImportance == KeyboardSpacing.Roomy) JarnTypography.large else JarnTypography.medium

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(JarnTheme.space.small),
        horizontalAlignment = Alignment.Start,
    ) {
        // The row index and column form the KeyPosition used both for focus tracking and for
        // looking up the key's requester.
        rows.forEachIndexed { index, row ->
            KeyboardRow {
                row.forEachIndexed { column, key ->
                    val keyPosition = KeyPosition(index, column)
                    // weight(1f) splits each row's width equally among its keys, so a row with
                    // fewer keys gets wider keys.
                    KeyboardKeyCap(
                        label = labelOf(key),
                        minHeight = if (positionImportance == KeyboardSpacing.Roomy) 56.dp else 48.dp,
                        style = density,
                        onClick = { onKeyClick(key) },
                        modifier = Modifier
                            .weight(1f)
                            .focusRequester(position.getOrPut(keyPosition) { FocusRequester() })
                            .onFocusChanged { if (it.isFocused) focused = keyPosition },
                    )
                }
            }
        }
        // The last row sits outside the tracked grid positions.
        KeyboardRow {
            // These keys show their raw character as the label and get no requester. Focusing one
            // clears the tracked position, so focus is never restored to them after rows change.
            lastRow.forEach { key ->
                KeyboardKeyCap(
                    label = key.toString(),
                    minHeight = if (positionImportance == KeyboardSpacing.Roomy) 56.dp else 48.dp,
                    style = density,
                    onClick = { onKeyClick(key) },
                    modifier = Modifier
                        .weight(1f)
                        .onFocusChanged { if (it.isFocused) focused = null },
                )
            }
        }
    }
}

/**
 * Full-width row with small gaps between children, aligned to the top so keys of different heights
 * line up at their top edges.
 */
@Composable
fun KeyboardRow(content: @Composable RowScope.() -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(JarnTheme.space.small),
        verticalAlignment = Alignment.Top,
    ) {
        content()
    }
}

/**
 * One key. The caller's modifier comes first so its weight and focus modifiers apply to the whole
 * cap, followed by click handling, minimum height and a background in the same shape as the click
 * area.
 */
@Composable
fun KeyboardKeyCap(
    label: String,
    minHeight: Dp,
    style: TextStyle,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // Remembered so the key's press state survives recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    val shape = jarnShapes().key
    Box(
        modifier = modifier
            .jarnClickable(shape = shape, interactionSource = interactionSource, onClick = onClick)
            .heightIn(min = minHeight)
            .background(jarnColors().keyBackground, shape),
        contentAlignment = Alignment.Center,
    ) {
        // Limited to one line, so a long label does not wrap into extra rows inside the key.
        JarnText(
            text = label,
            style = style,
            color = jarnColors().keyContent,
            maxLines = 1,
        )
    }
}
