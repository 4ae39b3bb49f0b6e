/*
 * Lays out the system section of the settings screen as a fixed column of eight setting rows, each
 * wired to a callback or activity launcher from the constructor. The class keeps no state of its
 * own: invoking it inside composition reads string resources and the app settings local, then
 * emits the rows in call order.
 */
package app.compose.lambdas2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Monitor
import androidx.compose.material.icons.filled.RestorePage
import androidx.compose.material.icons.filled.SaveAlt
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.launch

import app.home.tasks.ActionStyle

import ui.components.settings.SettingItem

import app.locals.LocalAppSettings

import jr.brian.home.R

import androidx.compose.material.icons.filled.BugReport
import androidx.compose.material.icons.filled.Gamepad
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.SystemUpdate
import androidx.compose.material.icons.automirrored.filled.VolumeUp


/**
 * checking is a plain Boolean fixed at construction, so the rows show a new value only when a new
 * instance is invoked.
 */
internal class SystemSectionContent(
    private val checking: Boolean,
    private val onCheckUpdates: () -> Unit,
    private val onCrashLogs: () -> Unit,
    private val onTalviVo: () -> Unit,
    private val onMonitor: () -> Unit,
    private val onVolume: () -> Unit,
    private val onNotificationBadge: () -> Unit,
    private val onBackup: ManagedActivityResultLauncher<Void?, *>,
    private val onRestore: ManagedActivityResultLauncher<Void?, *>,
) {
    @Composable
    operator fun invoke() {
        // While checking is true, the description switches to the checking text and the checking
        // indicator becomes trailing content. When it is false, trailing is null.
        SettingItem(
            title = stringResource(R.string.settings_check_updates_title),
            description = if (checking) stringResource(R.string.update_checking) else stringResource(R.string.settings_check_updates_description),
            icon = Icons.Filled.SystemUpdate,
            onClick = onCheckUpdates,
            trailing = if (checking) WallpaperUriLoadEffect.checkingIndicator else null,
        )
        SettingItem(
            stringResource(R.string.settings_crash_logs_title),
            stringResource(R.string.settings_crash_logs_description),
            Icons.Filled.BugReport,
            onCrashLogs,
        )
        // This row and the volume row are the only ones given ActionStyle.Default as badge.
        SettingItem(
            stringResource(R.string.control_pad_screen_title),
            stringResource(R.string.control_pad_screen_description),
            Icons.Filled.Gamepad,
            onTalviVo,
            badge = ActionStyle.Default,
        )
        SettingItem(
            stringResource(R.string.monitor_screen_title),
            stringResource(R.string.monitor_screen_description),
            Icons.Filled.Monitor,
            onMonitor,
        )
        SettingItem(
            stringResource(R.string.settings_volume_controls_title),
            stringResource(R.string.settings_volume_controls_description),
            Icons.AutoMirrored.Filled.VolumeUp,
            onVolume,
            badge = ActionStyle.Default,
        )
        // Read in composable scope and captured by the trailing lambda, which passes it to
        // NotificationBadgeContent.
        val appSettings = LocalAppSettings.current
        SettingItem(
            stringResource(R.string.settings_notification_badge_title),
            stringResource(R.string.settings_notification_badge_description),
            Icons.Filled.Notifications,
            onNotificationBadge,
            trailing = { NotificationBadgeContent(appSettings) },
        )
        // Wrapping the call in a lambda means the launcher starts only on click. launch() with no
        // argument is the androidx extension for Void? input and sends null. The result goes to
        // whatever callback registered onBackup.
        SettingItem(
            stringResource(R.string.settings_backup_title),
            stringResource(R.string.settings_backup_description),
            Icons.Filled.SaveAlt,
            { onBackup.launch() },
        )
        // Restore works the same way, and its result reaches onRestore's registered callback, not
        // this class.
        SettingItem(
            stringResource(R.string.settings_restore_title),
            stringResource(R.string.settings_restore_description),
            Icons.Filled.RestorePage,
            { onRestore.launch() },
        )
    }
}
