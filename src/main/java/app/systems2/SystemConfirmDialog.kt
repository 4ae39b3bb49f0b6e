package app.systems2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.ui.compose2.ConfirmDialogContent

/** Asks to confirm a destructive systems action: app.ui.compose2.ConfirmDialogContent's systems kind draws it. */
@Composable
fun SystemConfirmDialog(title: String, message: String, confirm: String, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    ConfirmDialogContent(1).also {
        it.title = title
        it.message = message
        it.detail = confirm
        it.onConfirm = onConfirm
        it.onDismiss = onDismiss
    }.invoke(currentComposer, 0)
}
