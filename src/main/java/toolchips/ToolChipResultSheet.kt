package toolchips

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.BackButtonShortcut
import app.model2.AppInfo
import app.ui.dialog.AppBottomSheet
import app.ui.dialog.BackButtonShortcutChoice
import brian.home.R

/**
 * The chooser between the back button's two shortcuts, which the home's launcher route shows while [choices] wait
 * (app.launcher.nav.LauncherScreenContent's call; the compiled form of the same sheet,
 * app.ui.dialog.BackButtonShortcutPickerSheet, is not yet in the build): a bottom sheet under the picker's title with a row per choice,
 * named as the shortcut options name it (an app by its label among [apps]). A row picked goes to [onClick]; dismissing
 * the sheet goes to [onDismiss].
 */
@Composable
fun ToolChipResultSheet(choices: List<Any>, apps: List<AppInfo>, onClick: (Any?) -> Unit, onDismiss: () -> Unit) {
    AppBottomSheet(onDismiss) {
        Text(
            stringResource(R.string.settings_back_button_shortcut_choose),
            color = Color.White,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(16.dp),
        )
        for (choice in choices.filterIsInstance<BackButtonShortcutChoice>()) {
            val label = if (choice.shortcut == BackButtonShortcut.APP) {
                apps.firstOrNull { it.packageName == choice.appPackage }?.label ?: choice.appPackage.orEmpty()
            } else {
                stringResource(shortcutLabels.getValue(choice.shortcut))
            }
            Text(label, color = Color.White, modifier = Modifier.fillMaxWidth().clickable { onClick(choice) }.padding(16.dp))
        }
    }
}

/** The shortcut options' names, as the back button's shortcut options give them. */
private val shortcutLabels = mapOf(
    BackButtonShortcut.NONE to R.string.common_none,
    BackButtonShortcut.APP_SEARCH to R.string.back_button_shortcut_app_search,
    BackButtonShortcut.ROM_SEARCH to R.string.rom_search_icon_description,
    BackButtonShortcut.CONTROL_PAD to R.string.back_button_shortcut_control_pad,
    BackButtonShortcut.CUSTOM_THEME to R.string.back_button_shortcut_custom_theme,
    BackButtonShortcut.BELTELIO to R.string.back_button_shortcut_beltelio,
    BackButtonShortcut.SETTINGS to R.string.back_button_shortcut_settings,
    BackButtonShortcut.MONITOR to R.string.back_button_shortcut_monitor,
    BackButtonShortcut.VOLUME_CONTROLS to R.string.back_button_shortcut_volume_controls,
    BackButtonShortcut.RECENT_APPS to R.string.back_button_shortcut_recent_apps,
    BackButtonShortcut.POWERED_OFF to R.string.back_button_shortcut_powered_off,
)
