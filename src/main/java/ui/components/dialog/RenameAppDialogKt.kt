/*
 * Shows a full-width dimmed dialog for renaming an app, starting from the label saved in
 * preferences under "name_" plus the package name, or from defaultName when none is saved. One
 * text state is shared by the content and the confirm action. Focus is requested once on first
 * composition. Confirming writes the edited name back under that key and then calls onDismiss.
 */
@file:JvmName("RenameAppDialogKt")

package ui.components.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.window.DialogProperties
import androidx.core.content.edit
import app.locals.LabelMapLocal

@Composable
fun RenameAppDialog(
    packageName: String,
    defaultName: String,
    onDismiss: () -> Unit
) {
    val nameStorage = LabelMapLocal.current
    // The remember has no keys, so preferences are read only when the dialog enters composition,
    // not on each recomposition.
    val savedName = remember { nameStorage.preferences.getString("name_$packageName", null) }

    val state = remember { mutableStateOf(savedName ?: defaultName) }
    val focusRequester = remember { FocusRequester() }

    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    // The captured values are the keys, so the lambda is rebuilt only when one of them changes;
    // state.value is read at click time.
    val onConfirm = remember(defaultName, nameStorage, packageName, onDismiss) {
        {
            // A blank entry such as "   " stores defaultName, so the label reverts instead of
            // becoming empty.
            val newName = state.value.ifBlank { defaultName }
            val prefs = nameStorage.preferences
            prefs.edit { putString("name_$packageName", newName) }

            onDismiss()
        }
    }

    DimmedDialog(
        onDismissRequest = onDismiss, properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        AppSelectionContent(
            packageName = packageName,
            defaultName = defaultName,
            state = state,
            savedName = savedName,
            onConfirm = onConfirm,
            onDismiss = onDismiss,
            focusRequester = focusRequester
        )
    }
}
