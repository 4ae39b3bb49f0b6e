package app.systems2

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.editor.JarnDialog
import brian.home.R

/** Asks to confirm a destructive systems action, as app.ui.compose2.ConfirmDialogContent's systems kind draws it. */
@Composable
fun SystemConfirmDialog(title: String, message: String, confirm: String, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    JarnDialog(true, title, message, confirm, stringResource(R.string.calvivio_systems_cancel), onConfirm, onDismiss, danger = true)
}
