/*
 * Renders one of two Compose screens from the same class, picking the branch by the constructor's
 * kind on every composition. The caller fills the mutable fields before the lambda is invoked.
 * Kind 0 reads each field as a click callback or launcher for a column of SettingItem rows. Any
 * other kind casts the same fields to the tile's entry, its callbacks, its widget host and its
 * content, and hands them to one CanvasItemTile. Both branches wrap callbacks in objects cached
 * with remember, keyed on their inputs.
 */
package ui.settings.sections

import android.appwidget.AppWidgetHost
import androidx.compose.material.icons.filled.Monitor
import androidx.compose.material.icons.filled.RestorePage
import androidx.compose.material.icons.filled.SaveAlt
import androidx.compose.material.icons.filled.ScheduleSend
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.tasks.ActionTask
import app.providers.AppUpdateLocals
import app.providers.NotificationCountLocals
import app.launcher.model.LauncherEntry
import app.launcher4.NotificationManager2
import app.launcher4.UpdatePrefs
import app.shell.util.ScreenHelpers
import app.home.tasks.ActionStyle
import app.ui.SwitchLambda2
import ui.components.settings.SettingItem
import canvas.ui.ActionRunnable
import canvas.ui.CanvasItemTile
import brian.home.R
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BugReport
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Gamepad
import androidx.compose.material.icons.filled.SystemUpdate
import androidx.compose.material.icons.automirrored.filled.VolumeUp

/**
 * Composable content shared by two screens: kind 0 renders the system settings items,
 * any other kind renders a single canvas grid item; the fields hold that screen's captured values.
 */
class ScreenContentLambda(@kotlin.jvm.JvmField val kind: Int) : Function2<Composer, Int, Unit> {
    /**
     * In kind 0 this swaps the update row's description to the checking text and adds the
     * ComposeLambdaHolderC trailing content. In other kinds it drives both isEditMode and isActive
     * of the tile.
     */
    @kotlin.jvm.JvmField var checking = false
    /**
     * These eight slots are reused with different types per kind. Each must hold a value of the
     * type its branch casts it to, and be set before composition, or the cast throws.
     */
    @kotlin.jvm.JvmField var onCheckUpdates: Any? = null
    @kotlin.jvm.JvmField var onCrashLogs: Function<*>? = null
    @kotlin.jvm.JvmField var onTalviVo: Function<*>? = null
    @kotlin.jvm.JvmField var onMonitor: Any? = null
    @kotlin.jvm.JvmField var onVolume: Function<*>? = null
    @kotlin.jvm.JvmField var onBadge: Function<*>? = null
    @kotlin.jvm.JvmField var onBackup: Any? = null
    @kotlin.jvm.JvmField var onRestore: Any? = null

    /**
     * The kind is a val, so an instance always renders the same branch. The changed flags are
     * passed through unchanged to the branch content.
     */
    override fun invoke(composer: Composer, changed: Int) = composeBranch(composer, changed) {
        when (kind) {
        0 -> {
            // While checking is true, the row shows the checking text and a trailing element.
            // Otherwise it shows the normal description with no trailing element.
            SettingItem(
                title = stringResource(R.string.settings_check_updates_title),
                description = if (checking) stringResource(R.string.update_checking) else stringResource(R.string.settings_check_updates_description),
                icon = Icons.Filled.SystemUpdate,
                onClick = onCheckUpdates as () -> Unit,
                trailing = if (checking) ComposeLambdaHolderC.INSTANCE else null
            )
            val updatePrefs: UpdatePrefs = AppUpdateLocals.appUpdateManager.current
            val rcNotifTitle = stringResource(R.string.settings_rc_notifications_title)
            val rcNotifDesc  = stringResource(R.string.settings_rc_notifications_description)
            val rcNotifIcon  = androidx.compose.material.icons.Icons.Filled.ScheduleSend
            // Keyed on updatePrefs, so a new ActionTask is built only when the provided
            // UpdatePrefs instance changes. Otherwise the same click object is reused across
            // recompositions.
            val updateCheck  = remember(updatePrefs) { ActionTask(8).also { it.target = updatePrefs } }
            // The integer is the key of the remembered composable group. The stored lambda is
            // updated with the block passed on this composition, so it follows the current
            // updatePrefs without an explicit key.
            val switchContent = rememberComposableLambda(-1380457714, true, SwitchLambda2(20).also { it.receiver = updatePrefs })
            SettingItem(
                title         = rcNotifTitle,
                description   = rcNotifDesc,
                icon          = rcNotifIcon,
                onClick       = updateCheck,
                trailing = switchContent,
            )
            ScreenHelpers.switchToSettingItem()
            SettingItem(
                title = stringResource(R.string.settings_crash_logs_title),
                description = stringResource(R.string.settings_crash_logs_description),
                icon = Icons.Filled.BugReport,
                onClick = onCrashLogs as () -> Unit
            )
            SettingItem(
                title = stringResource(R.string.control_pad_screen_title),
                description = stringResource(R.string.control_pad_screen_description),
                icon = Icons.Filled.Gamepad,
                onClick = onTalviVo as () -> Unit,
                badge = ActionStyle.Default
            )
            SettingItem(
                title = stringResource(R.string.monitor_screen_title),
                description = stringResource(R.string.monitor_screen_description),
                icon = androidx.compose.material.icons.Icons.Filled.Monitor,
                onClick = onMonitor as () -> Unit
            )
            SettingItem(
                title = stringResource(R.string.settings_volume_controls_title),
                description = stringResource(R.string.settings_volume_controls_description),
                icon = Icons.AutoMirrored.Filled.VolumeUp,
                onClick = onVolume as () -> Unit,
                badge = ActionStyle.Default
            )
            // Read from a composition local, so this row recomposes when the provided manager
            // changes.
            val notifCountMgr: NotificationManager2 = NotificationCountLocals.notificationCountManager.current
            SettingItem(
                title           = stringResource(R.string.settings_notification_badge_title),
                description     = stringResource(R.string.settings_notification_badge_description),
                icon            = Icons.Filled.Notifications,
                onClick         = onBadge as () -> Unit,
                trailing = rememberComposableLambda(-129951319, true, SwitchLambda2(21).also { it.receiver = notifCountMgr })
            )
            SettingItem(
                title = stringResource(R.string.settings_backup_title),
                description = stringResource(R.string.settings_backup_description),
                icon = androidx.compose.material.icons.Icons.Filled.SaveAlt,
                onClick = remember(onBackup) { LaunchPickerAction(8).also { it.launcher = onBackup } }
            )
            SettingItem(
                title = stringResource(R.string.settings_restore_title),
                description = stringResource(R.string.settings_restore_description),
                icon = androidx.compose.material.icons.Icons.Filled.RestorePage,
                onClick = remember(onRestore) { LaunchPickerAction(9).also { it.launcher = onRestore } }
            )
        }
        else -> {
            // The fields map in order to the entry, the launch callback, the context-menu
            // callback, the widget host, the start-drag callback, the remove callback, the
            // drag-end callback and the tile content.
            val entry         = onCheckUpdates as LauncherEntry
            val onLaunch      = onCrashLogs as (LauncherEntry) -> Unit
            val onContextMenu = onTalviVo as (LauncherEntry) -> Unit
            val appWidgetHost = onMonitor as AppWidgetHost
            val onStartDrag   = onVolume as (LauncherEntry) -> Unit
            val onRemove      = onBadge as (LauncherEntry) -> Unit
            val onDragEnd     = onBackup as (LauncherEntry) -> Unit
            val content       = onRestore as @Composable () -> Unit
            // Each ActionRunnable binds one callback to the entry and is rebuilt only when that
            // callback or the entry changes. For example, a new entry with the same onLaunch still
            // yields a new onClick.
            val onClick     = remember(onLaunch, entry)      { ActionRunnable(0).also { it.callback = onLaunch; it.target = entry } }
            val onLongClick = remember(onContextMenu, entry) { ActionRunnable(1).also { it.callback = onContextMenu; it.target = entry } }
            val onSwipe     = remember(onRemove, entry)      { ActionRunnable(2).also { it.callback = onRemove; it.target = entry } }
            // onStartDrag and onDragEnd are passed through as they are, while click, long click
            // and remove go through the bound runnables. onUpdate is always null here.
            CanvasItemTile(
                entry = entry, onClick = onClick, onLongClick = onLongClick, onUpdate = null,
                appWidgetHost = appWidgetHost, isEditMode = checking, isActive = checking,
                onStartDrag = onStartDrag, onRemove = onSwipe, onDragEnd = onDragEnd,
                content = content)
        }
        }
    }

    // A composable lambda compiles to a (Composer, Int) function, so it runs with the caller's composer.
    @Suppress("UNCHECKED_CAST")
    private fun composeBranch(composer: Composer, changed: Int, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
