package app.drawer

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.components.OptionList
import app.launcher.LocalAppSettings
import app.launcher.SettingsLoader
import app.launcher4.DisplayTarget
import app.launcher4.HiddenAppsStore
import app.providers.LocalHiddenAppsManager
import brian.home.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/** Takes back presses while [enabled], for [onBack]. */
@Composable
fun DrawerBackHandler(enabled: Boolean, onBack: () -> Unit) = BackHandler(enabled, onBack)

/** The drawer's look: its background opacity in percent and whether app labels show. */
data class DrawerSettings(val backgroundOpacity: Int, val showAppLabels: Boolean)

/**
 * The drawer's settings: the opacity is the settings' app drawer opacity ("app_drawer_opacity"), the labels are the
 * app visibility settings' app names ("show_app_names").
 */
class DrawerSettingsManager(loader: SettingsLoader, private val visibility: HiddenAppsStore) {
    private val scope = MainScope()

    val settings: StateFlow<DrawerSettings> = combine(loader.settings, snapshotFlow { visibility.showAppNames.value as Boolean }) { prefs, labels ->
        DrawerSettings(prefs.appDrawerOpacity, labels)
    }.stateIn(scope, SharingStarted.WhileSubscribed(), DrawerSettings(loader.settings.value.appDrawerOpacity, visibility.isShowAppNames))

    /** Stops sharing the settings; call once the manager is no longer used. */
    fun close() {
        scope.cancel()
    }

    fun toggleShowAppLabels() {
        val show = !visibility.isShowAppNames
        visibility.showAppNames.value = show
        visibility.prefs.edit().putBoolean("show_app_names", show).apply()
    }
}

object LocalDrawerSettingsManager {
    val current: DrawerSettingsManager
        @Composable get() {
            val loader = LocalAppSettings.current
            val visibility = LocalHiddenAppsManager.current
            val manager = remember(loader, visibility) { DrawerSettingsManager(loader, visibility) }
            DisposableEffect(manager) { onDispose { manager.close() } }
            return manager
        }
}

/**
 * An app's options under [title]: its launch display ([customization], [onCustomizationChange]), asking for the
 * display each launch ([isPinned], [onPinnedChange]), its info and hiding it.
 */
@Composable
fun AppOptionsSheet(
    title: String,
    customization: DisplayTarget,
    showHeader: Boolean,
    onDismiss: () -> Unit,
    onAppInfo: () -> Unit,
    onCustomizationChange: (DisplayTarget) -> Unit,
    onHide: () -> Unit,
    isPinned: Boolean,
    onPinnedChange: (Boolean) -> Unit,
) {
    val other = if (customization == DisplayTarget.CURRENT_DISPLAY) DisplayTarget.PRIMARY_DISPLAY else DisplayTarget.CURRENT_DISPLAY
    val otherLabel = stringResource(
        if (other == DisplayTarget.PRIMARY_DISPLAY) R.string.app_options_launch_primary_short else R.string.app_options_launch_external_short)
    OptionList(if (showHeader) title else "", onDismiss, listOf(
        stringResource(R.string.app_options_info) to onAppInfo,
        otherLabel to { onCustomizationChange(other) },
        stringResource(R.string.app_options_hide) to onHide,
    )) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.app_options_launch_ask_short), Modifier.weight(1f))
            Switch(isPinned, onPinnedChange)
        }
    }
}
