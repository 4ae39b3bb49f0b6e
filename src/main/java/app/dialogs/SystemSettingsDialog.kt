package app.dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.scroll.HapticSelectionState
import brian.home.R

/**
 * While [state] is open, offers the system's settings for the launcher: [onOpenSettings] opens them, [onDismiss]
 * runs when the dialog closes without them. Either closes [state].
 */
@Composable
fun SystemSettingsDialog(state: HapticSelectionState, onDismiss: () -> Unit, onOpenSettings: () -> Unit) {
    if (!state.isOpen()) return
    AlertDialog(
        onDismissRequest = { state.close(); onDismiss() },
        title = { Text(stringResource(R.string.drawer_options_configure_system_app)) },
        confirmButton = { TextButton(onClick = { state.close(); onOpenSettings() }) { Text(stringResource(R.string.drawer_options_launch_system_app)) } },
        dismissButton = { TextButton(onClick = { state.close(); onDismiss() }) { Text(stringResource(R.string.drawer_options_close)) } },
    )
}
