package app.keyboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import app.ui.components.KeyboardButton
import app.ui.components.VerticalKeyboard as KeyColumn

// The app search's two keyboards in the form app/ui/AppSearchComposables.kt calls them. Each key
// hands the whole new query to onQueryChange, and keeps its focus requester in keyFocusRequesters
// under its label.

/**
 * The horizontal layout's keyboard: QWERTY rows (with the digits above them when [isExpanded]),
 * then delete, space, a layout switch and close.
 */
@Composable
fun QwertyKeyboard(
    query: String,
    modifier: Modifier,
    isExpanded: Boolean,
    keyFocusRequesters: SnapshotStateMap<String, FocusRequester>,
    onQueryChange: (String) -> Unit,
    onKeyFocused: (Int) -> Unit,
    onToggleLayout: () -> Unit,
    onDismiss: () -> Unit,
) {
    val focusManager = LocalFocusManager.current
    val rows = listOfNotNull("1234567890".takeIf { isExpanded }, "QWERTYUIOP", "ASDFGHJKL", "ZXCVBNM")
    Column(modifier.padding(4.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        var index = 0
        for (row in rows) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                for (key in row) {
                    val keyIndex = index++
                    KeyboardButton(
                        text = key.toString(),
                        onClick = { onQueryChange(query + key) },
                        modifier = Modifier.weight(1f),
                        externalFocusRequester = keyFocusRequesters.getOrPut(key.toString()) { FocusRequester() },
                        onFocused = { onKeyFocused(keyIndex) },
                        onRight = { focusManager.moveFocus(FocusDirection.Right) },
                    )
                }
            }
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            val actions = listOf(
                "\u232B" to { onQueryChange(query.dropLast(1)) },
                "\u2423" to { onQueryChange("$query ") },
                "\u21C4" to onToggleLayout,
                "\u2715" to onDismiss,
            )
            for ((label, action) in actions) {
                val keyIndex = index++
                KeyboardButton(
                    text = label,
                    onClick = action,
                    modifier = Modifier.weight(1f),
                    externalFocusRequester = keyFocusRequesters.getOrPut(label) { FocusRequester() },
                    onFocused = { onKeyFocused(keyIndex) },
                    onRight = { focusManager.moveFocus(FocusDirection.Right) },
                )
            }
        }
    }
}

/**
 * The vertical layout's keyboard: the home's column of keys (letters or digits, delete), its flip
 * button switching the layout; right from a key leaves the keyboard through [onNavigateOut].
 */
@Composable
fun VerticalKeyboard(
    query: String,
    modifier: Modifier,
    keyFocusRequesters: SnapshotStateMap<String, FocusRequester>,
    onQueryChange: (String) -> Unit,
    onKeyFocused: (Int) -> Unit,
    onNavigateOut: () -> Unit,
    onToggleLayout: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The column's keys look their requesters up by character; they are the same ones the caller keeps by label.
    val focusRequesters = remember(keyFocusRequesters) {
        mutableStateMapOf<Char, FocusRequester>().apply {
            for (key in ('A'..'Z') + ('0'..'9')) put(key, keyFocusRequesters.getOrPut(key.toString()) { FocusRequester() })
        }
    }
    KeyColumn(
        currentText = query,
        modifier = modifier,
        focusRequesters = focusRequesters,
        onKeyPress = { onQueryChange(query + it) },
        onTextChange = onQueryChange,
        onNavigateRight = onNavigateOut,
        onFlip = onToggleLayout,
    )
}
