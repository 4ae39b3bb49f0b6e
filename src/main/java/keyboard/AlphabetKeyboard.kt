package keyboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import app.ui.components.KeyboardButton

/**
 * The letter keyboard that the add-jingle screen's text entry types on: QWERTY rows, the digits above them when
 * [showNumbers], a row of symbols when [showSymbols], then delete and space; each key hands the whole new [text]
 * to [onChange]. [searchQuery] is the caller's map that outlasts the keyboard; no file tells what a key keeps in it.
 */
@Composable
fun qwertyAlphabetKeyboard(
    text: String,
    showNumbers: Boolean,
    showSymbols: Boolean,
    @Suppress("UNUSED_PARAMETER") searchQuery: SnapshotStateMap<String, String>,
    onChange: (String) -> Unit,
) {
    val focusManager = LocalFocusManager.current
    val rows = listOfNotNull("1234567890".takeIf { showNumbers }, "QWERTYUIOP", "ASDFGHJKL", "ZXCVBNM", "-_.'&!".takeIf { showSymbols })
    val actions = listOf("\u232B" to { onChange(text.dropLast(1)) }, "\u2423" to { onChange("$text ") })
    Column(Modifier.fillMaxWidth().padding(4.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        for (row in rows.map { row -> row.map { it.toString() to { onChange(text + it) } } } + listOf(actions)) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                for ((label, action) in row) {
                    KeyboardButton(label, action, Modifier.weight(1f), null, null, {}, { focusManager.moveFocus(FocusDirection.Right) })
                }
            }
        }
    }
}
