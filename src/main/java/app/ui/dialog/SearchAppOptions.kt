package app.ui.dialog

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.launcher.model2.AppInfo
import app.launcher4.DisplayTarget
import brian.home.R

/**
 * The app search's options for [app]: its system info, a new name, and with a second display the
 * display it opens on or asking each launch ([isPinned]), as the first commit's
 * SearchAppOptionsMenuContent offers them: a fixed display clears the asking first, and the option
 * in force shows disabled. Each choice but the rename closes the sheet.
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
        TextButton({ onAppInfo(); onDismiss() }) { Text(stringResource(R.string.app_options_info)) }
        TextButton(onRename) { Text(stringResource(R.string.app_options_rename)) }
        if (hasExternalDisplay) {
            val targets = listOf(
                DisplayTarget.PRIMARY_DISPLAY to R.string.app_options_launch_primary_short,
                DisplayTarget.CURRENT_DISPLAY to R.string.app_options_launch_external_short,
            )
            for ((target, label) in targets) {
                TextButton({ onPinnedChange(false); onDisplayPreferenceChange(target); onDismiss() },
                    enabled = isPinned || target != displayPreference) { Text(stringResource(label)) }
            }
            TextButton({ onPinnedChange(true); onDismiss() }, enabled = !isPinned) {
                Text(stringResource(R.string.app_options_launch_ask_short))
            }
        }
    }
}
