package app.editor

import androidx.compose.runtime.Composable

/**
 * The dialog under the parameter names a game's Now page calls it by (ResumeComposables' missing-file dialog):
 * [confirmLabel]/[onConfirm] are the primary action, [cancelLabel] the secondary, which dismisses.
 */
@Composable
fun JarnDialog(
    visible: Boolean,
    title: String,
    message: String,
    confirmLabel: String,
    cancelLabel: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) = JarnDialog(visible, title, message, confirmLabel, cancelLabel, onConfirm, onDismiss, modifier = androidx.compose.ui.Modifier)
