package app.launcher.nav

import android.content.Context
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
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
import app.coroutines.WallpaperViewModel
import app.result.AppDrawerUIState
import app.scroll.HapticSelectionState
import brian.home.MainActivity
import brian.home.R
import kotlinx.coroutines.launch
import theme.backgroundColor

/**
 * The settings route's dialog, written from NavScreenContent's call: one entry per settings screen
 * of the home graph, each opened through the first commit's route actions (ResetSettingAction 0-7,
 * EditorBlock 7-15: they hide this dialog and navigate), the ES-DE setup through [dialogState]
 * (ESDESetupScreen beside it reads the same state), and the backup and restore of the launcher's
 * settings through the activity's config store (config.ConfigStore, the BrirevanConfig JSON file).
 * Back goes back as EditorBlock 2 does. A restore reloads the apps of [viewModel], as it may change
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
            val written = runCatching { context.contentResolver.openOutputStream(uri)?.use { configStore.exportConfigJson(it) } ?: 0 }
            val ok = (written.getOrNull() ?: 0) > 0
            Toast.makeText(context, if (ok) R.string.settings_backup_done else R.string.settings_backup_failed, Toast.LENGTH_SHORT).show()
        }
    }
    val restore = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) scope.launch {
            val read = runCatching { context.contentResolver.openInputStream(uri)!!.use { configStore.importConfigJson(it) } }
            val ok = read.getOrNull()?.isSuccess == true
            if (ok) WallpaperViewModel.loadApps(viewModel, context)
            Toast.makeText(context, if (ok) R.string.settings_restore_done else R.string.settings_restore_failed, Toast.LENGTH_SHORT).show()
        }
    }
    fun route(kind: Int): () -> Unit = ResetSettingAction(kind).also { it.settings = navigator; it.dialogVisible = shown }::invoke
    fun block(kind: Int): () -> Unit = EditorBlock(kind).also { it.navigator = navigator; it.showDialog = shown }::invoke
    val entries = listOf(
        R.string.custom_theme_dialog_title to route(0),
        R.string.theme_sharing_title to route(1),
        R.string.settings_tab_animation_title to block(15),
        R.string.konfetti_editor_title to block(11),
        R.string.dock_settings_title to route(7),
        R.string.settings_app_search_title to route(13),
        R.string.settings_back_shortcut_title to route(2),
        R.string.settings_volume_controls_title to route(6),
        R.string.esde_settings_title to block(8),
        R.string.settings_esde_setup_title to { dialogState.open(null) },
        R.string.esde_system_apps_title to block(10),
        R.string.settings_marquee_shortcut_title to block(9),
        R.string.settings_rom_search_title to block(13),
        R.string.rss_settings_title to block(14),
        R.string.landatro_screen_title to block(12),
        R.string.control_pad_screen_title to route(4),
        R.string.monitor_screen_title to route(3),
        R.string.settings_crash_logs_title to route(5),
        R.string.faq_screen_title to block(7),
        R.string.settings_backup_title to { backup.launch("launcher-settings.json") },
        R.string.settings_restore_title to { restore.launch(arrayOf("application/json")) },
    )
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
        LazyColumn(Modifier.fillMaxWidth().weight(1f)) {
            items(entries) { (title, action) ->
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
