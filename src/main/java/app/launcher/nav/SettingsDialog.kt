package app.launcher.nav

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.actions.UpdateChecker
import app.coroutines.WallpaperViewModel
import app.keyboard.importConfigFromUri
import app.result.AppDrawerUIState
import app.scroll.HapticSelectionState
import app.ui.components.UpdateDialogHost
import app.ui.components.rememberUpdateDialog
import app.ui.dialog.exportConfigToUri
import brian.home.BrirevanApplication
import brian.home.MainActivity
import brian.home.R
import kotlinx.coroutines.launch
import theme.backgroundColor

/**
 * The settings route's dialog, as NavScreenContent calls it: one entry per settings screen
 * that the home graph holds, each opened through the route actions (ResetSettingAction 0-7,
 * EditorBlock 7-15: they hide this dialog and navigate), the ES-DE setup through [dialogState]
 * (ESDESetupScreen beside it reads the same state), and the backup and restore of the launcher's
 * settings through exportConfigToUri and importConfigFromUri over the activity's config store
 * (config.ConfigStore, one JSON file).
 * Check updates runs the update check of the settings screen (UpdatePrefs.checkForUpdate) and shows a
 * newer release in its update dialog. Back goes back as EditorBlock 2 does. A restore reloads the apps of [viewModel], as it may change
 * which apps are hidden. No entry of this dialog reads the drawer [state] the route hands it.
 */
@Composable
fun SettingsDialog(
    navigator: NavController,
    viewModel: WallpaperViewModel,
    context: Context,
    dialogState: HapticSelectionState,
    state: AppDrawerUIState,
    onDismiss: () -> Unit,
) {
    val shown = remember { mutableStateOf(true) }
    if (!shown.value) SideEffect(onDismiss)
    val scope = rememberCoroutineScope()
    val configStore = (context as MainActivity).appDataRepository
    val backup = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/json")) { uri ->
        if (uri != null) scope.launch {
            val failed = context.getString(R.string.settings_backup_failed)
            exportConfigToUri(context, uri, configStore, context.getString(R.string.settings_backup_done), failed, failed)
        }
    }
    val restore = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) scope.launch {
            importConfigFromUri(context, uri, configStore, context.getString(R.string.settings_restore_done), context.getString(R.string.settings_restore_failed))
            WallpaperViewModel.loadApps(viewModel, context)
        }
    }
    // The system settings' update check, as the settings screen runs it: a newer release opens the update dialog.
    val updates = remember { (context.applicationContext as BrirevanApplication).jarnUpdatesProvider.get() as UpdateChecker }
    val updateDialog = rememberUpdateDialog()
    val checking = remember { mutableStateOf(false) }
    fun route(kind: Int): () -> Unit = ResetSettingAction(kind).also { it.settings = navigator; it.dialogVisible = shown }::invoke
    fun block(kind: Int): () -> Unit = EditorBlock(kind).also { it.navigator = navigator; it.showDialog = shown }::invoke
    // Each entry names the route it opens; the graph's routes whose screens are not yet compiled are left out. The ES-DE setup
    // comes with the ES-DE settings' screens.
    val entries = listOf(
        Triple(R.string.custom_theme_dialog_title, "custom_theme", route(0)),
        Triple(R.string.theme_sharing_title, "theme_share", route(1)),
        Triple(R.string.settings_tab_animation_title, "tab_transition_animations", block(15)),
        Triple(R.string.konfetti_editor_title, "konfetti_editor", block(11)),
        Triple(R.string.dock_settings_title, "app_dock_settings", route(7)),
        Triple(R.string.settings_app_search_title, "app_search", route(13)),
        Triple(R.string.settings_back_shortcut_title, "back_button_shortcut", route(2)),
        Triple(R.string.settings_volume_controls_title, "volume_controls", route(6)),
        Triple(R.string.esde_settings_title, "esde_settings", block(8)),
        Triple(R.string.settings_esde_setup_title, "esde_settings") { dialogState.open(null) },
        Triple(R.string.esde_system_apps_title, "esde_system_apps", block(10)),
        Triple(R.string.settings_marquee_shortcut_title, "marquee_press_shortcut", block(9)),
        Triple(R.string.settings_rom_search_title, "rom_search", block(13)),
        Triple(R.string.rss_settings_title, "rss_settings", block(14)),
        Triple(R.string.landatro_screen_title, "landatro", block(12)),
        Triple(R.string.control_pad_screen_title, "control_pad", route(4)),
        Triple(R.string.monitor_screen_title, "monitor", route(3)),
        Triple(R.string.settings_crash_logs_title, "crash_logs", route(5)),
        Triple(R.string.faq_screen_title, "faq", block(7)),
        Triple(R.string.settings_check_updates_title, null) {
            updates.repository.checkForUpdate(scope, context, context.getString(R.string.update_none), updates.getCurrentVersion(), updateDialog, checking)
        },
        Triple(R.string.settings_backup_title, null) { backup.launch("launcher-settings.json") },
        Triple(R.string.settings_restore_title, null) { restore.launch(arrayOf("application/json")) },
    ).filter { (_, name, _) -> name == null || navigator.graph.findNode(name) != null }
    UpdateDialogHost(updateDialog, updates.getCurrentVersion())
    val back = block(2)
    BackHandler(onBack = back)
    Column(Modifier.fillMaxSize().background(backgroundColor())) {
        Text(
            stringResource(R.string.common_settings),
            color = Color.White,
            fontSize = 22.sp,
            fontWeight = FontWeight.SemiBold,
            modifier = Modifier.padding(16.dp),
        )
        Column(Modifier.fillMaxWidth().weight(1f).verticalScroll(rememberScrollState())) {
            for ((title, _, action) in entries) {
                Text(
                    stringResource(title),
                    color = Color.White,
                    fontSize = 16.sp,
                    modifier = Modifier.fillMaxWidth().clickable(onClick = action).padding(horizontal = 16.dp, vertical = 14.dp),
                )
            }
        }
        Text(
            stringResource(R.string.settings_back_button),
            color = Color.White,
            fontSize = 16.sp,
            modifier = Modifier.fillMaxWidth().clickable(onClick = back).padding(16.dp),
        )
    }
}
