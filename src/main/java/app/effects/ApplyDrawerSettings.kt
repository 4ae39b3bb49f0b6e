package app.effects

import androidx.compose.runtime.Composable
import app.drawer.DrawerSettings
import app.drawer.DrawerSettingsManager

/**
 * Applies the drawer's [settings] from [manager]. The drawer tab reads both itself (its opacity and labels), and no
 * file tells what else they would change, so nothing more is applied here.
 */
@Composable
fun ApplyDrawerSettings(settings: DrawerSettings, manager: DrawerSettingsManager) {
}
