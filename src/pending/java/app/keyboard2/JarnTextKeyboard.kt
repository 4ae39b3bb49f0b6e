/*
 * Builds a modal text keyboard by placing a keyboard grid inside a JarnInputLayer. It holds a
 * remembered KeyboardState and hands it to the grid. Text edits go through one callback that
 * forwards the text and reports a key press when the text grew. Completion forwards the final text
 * the same way before signalling done. KeyboardEntry is a separate read-only column showing a
 * label line and a hint line.
 */
package app.keyboard2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.TextStyle
import app.input.JarnInputLayer
import app.input.DialogType
import app.ixtelor.theme.JarnTheme
import app.editor.JarnText

/**
 * Text entry keyboard shown in a modal [JarnInputLayer]. Keeps a [KeyboardState], reports text changes
 * via [onTextChange] and completion via [onDone].
 */
@Composable
fun JarnTextKeyboard(
    text: String,
    enabled: Boolean,
    onTextChange: (String) -> Unit,
    onDone: () -> Unit,
    modifier: Modifier,
    hint: String = "",
    maxLength: Int,
    readOnly: Boolean = false,
    onKeyPress: (Char) -> Unit = {}
) {
    // remember has no keys, so the state is built once from the first hint and maxLength; later
    // changes to those parameters leave it untouched.
    val stateHolder = remember { mutableStateOf(KeyboardState(hint, ArtChooserWidgets.Lower, maxLength)) }

    val keyboardFocusRequester = remember { FocusRequester() }
    // Read-only mode goes through keyboardTakeFocus and editable mode through keyboardAutoFocus;
    // either way the same requester is also passed to the grid below.
    if (true == readOnly) {
        keyboardTakeFocus(keyboardFocusRequester)
    } else {
        keyboardAutoFocus(keyboardFocusRequester)
    }

    // Rebuilt only when either callback changes; the previous text is read from the keyboard state
    // at call time.
    val handleTextChange = remember(onTextChange, onKeyPress) {
        { newText: String ->
            val previousText = stateHolder.value.currentText
            onTextChange(newText)
            // Only growth reports a key: "ab" to "abc" sends 'c', a paste from "ab" to "abxyz"
            // sends just 'z', and deletions or same-length edits send nothing.
            if (newText.length > previousText.length) {
                onKeyPress(newText.last())
            }
        }
    }

    val onDoneCallback = remember(handleTextChange, onDone) {
        { finalText: String ->
            handleTextChange(finalText)
            onDone()
        }
    }

    JarnInputLayer(
        inputType = DialogType.Modal,
        onDoneClick = onDoneCallback,
        inputContent = {
            JarnKeyboardGrid(
                modifier,
                editable = enabled,
                value = text,
                mayHaveFocus = keyboardFocusRequester,
                onValueChange = handleTextChange,
                keyboardState = stateHolder
            )
        }
    )
}

//region Components for Display and Input

/**
 * Column displaying the label plus the current keyboard text (masked when [enabled]),
 * cut to its first 40 characters.
 */
@Composable
fun KeyboardEntry(
    text: String,
    hint: String,
    enabled: Boolean,
) {
    // When enabled, each character of hint becomes a bullet and the length is kept, so a
    // four-character hint shows four bullets.
    val displayHint = if ((true == enabled)) {
        "\u2022".repeat(hint.length)
    } else {
        hint
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(JarnTheme.colors.surface, JarnTheme.shapes.medium)
            .padding(horizontal = JarnTheme.spacing.medium, vertical = JarnTheme.spacing.small),
        horizontalAlignment = Alignment.Start // internal textboxes left align
    ) {
        // The first line shows text in the label style; the processed hint fills the second line.
        JarnText(
            text = text,
            style = JarnTheme.typography.labelMedium,
            color = JarnTheme.colors.onSurfaceVariant,
            maxLines = 1
        )
        JarnText(
            text = " ".takeIf {
                displayHint.isEmpty()
            } ?: displayHint.take(40),
            style = TextStyle.Default,
            color = JarnTheme.colors.onSurface,
            maxLines = 1
        )
    }
}

//endregion
