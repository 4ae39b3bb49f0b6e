package app.esde

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

/**
 * Whether a dialog is shown, written from its callers (the unavailable widget tile opens it with
 * open(null), shows the dialog while isOpen, and closes it on confirm or dismiss).
 */
class DialogState {
    var isOpen by mutableStateOf(false)
        private set

    fun open(@Suppress("UNUSED_PARAMETER") value: Any?) {
        isOpen = true
    }

    fun close() {
        isOpen = false
    }
}

/** One dialog state per call site, kept across recompositions. */
@Composable
fun rememberDialogState(): DialogState = remember { DialogState() }
