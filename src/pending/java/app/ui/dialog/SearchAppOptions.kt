package app.ui.dialog

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.launcher.model2.AppInfo
import app.launcher4.DisplayTarget

/**
 * The app search's options for [app]: its system info, a new name, and with a second display the
 * display it opens on and whether it asks each launch ([isPinned]). Each choice closes the sheet.
 */
@Composable
fun SearchAppOptions(
    app: AppInfo,
    displayPreference: DisplayTarget,
    onDismiss: () -> Unit,
    onAppInfo: () -> Unit,
    onDisplayPreferenceChange: (DisplayTarget) -> Unit,
    onRename: () -> Unit,
    hasExternalDisplay: Boolean,
    isPinned: Boolean,
    onPinnedChange: (Boolean) -> Unit,
) {
    AppBottomSheet(onDismiss) {
        Text(app.label, color = Color.White)
        TextButton({ onAppInfo(); onDismiss() }) { Text("App info") }
        TextButton(onRename) { Text("Rename") }
        if (hasExternalDisplay) {
            for (target in DisplayTarget.entries) {
                val name = target.name.lowercase().replace('_', ' ')
                TextButton({ onDisplayPreferenceChange(target); onDismiss() }, enabled = target != displayPreference) {
                    Text("Open on $name")
                }
            }
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text("Ask for the display each launch", Modifier.weight(1f), color = Color.White)
                Switch(isPinned, onPinnedChange)
            }
        }
    }
}
