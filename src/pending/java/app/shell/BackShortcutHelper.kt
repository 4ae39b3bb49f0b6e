/*
 * Keeps the Back-shortcut configuration in process-wide fields and turns it into actions.
 * resolveAction reads pendingBack, the held game and its session status from ArtChooserWidgets,
 * and the backPressed flag to pick a TrackpadAction. performAction carries out one AppIdentity.
 * When performAction opens the shortcut settings for NoneAction it sets backPressed, which changes
 * a later resolveAction result for an unset primary from RunAction(NoneAction) to PendingAction.
 */
package app.shell

import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.dranenor.App
import app.dranenor.AppIdentity
import app.dranenor.BlockedAction
import app.dranenor.ChooseAction
import app.dranenor.ClassicOnlyAction
import app.dranenor.JarnBackChoice
import app.dranenor.JarnBackShortcuts
import app.dranenor.MonitorAction
import app.dranenor.NoneAction
import app.dranenor.PendingAction
import app.dranenor.RecentAppsAction
import app.dranenor.RunAction
import app.dranenor.SettingsAction
import app.dranenor.ThemeAction
import app.dranenor.TrackpadAction
import app.dranenor.VolumeAction
import app.library5.LibraryThemeListDefaults
import app.navigation.FeatureFlags
import app.options.LayoutHelper
import app.options.isActive
import app.session.SessionStatus
import app.settings2.ScreenType
import app.settings2.applySettings
import app.theme.ViewModelStoreHelper
import app.ui.DispatchAdapter
import app.ui2.FocusRequesterFactory
import app.util3.AppUtils
import brian.home.R

/**
 * Holds the Back [JarnBackShortcuts] configuration, resolves which [TrackpadAction]
 * a Back press runs and performs a resolved [AppIdentity].
 */
object BackShortcutHelper {
    @JvmField
    val visibleState: MutableState<Any?> = mutableStateOf(null)

    /** Package of an app that [performAction] found active instead of launching it. */
    @JvmField
    val pendingQuery: MutableState<String?> = mutableStateOf(null)
    /**
     * Read again on every resolveAction call, so assigning a new JarnBackShortcuts takes effect on
     * the next Back press.
     */
    @JvmField
    var pendingBack = JarnBackShortcuts()

    // Set once [performAction] opened the back-shortcut settings for an unset shortcut.
    @JvmField
    var backPressed = false

    /**
     * Resolves the action for a Back press: blocked while a held game is not
     * [SessionStatus.INACTIVE], otherwise the primary shortcut, or a choice
     * between primary and secondary when both resolve to something.
     */
    fun resolveAction(): TrackpadAction {
        val shortcuts = pendingBack
        val inGameBlocked = ArtChooserWidgets.heldGame.value != null && ArtChooserWidgets.gameSession.status() != SessionStatus.INACTIVE
        val backJustPressed = backPressed
        val action = shortcuts.primaryApp
        val launchAppLabel = shortcuts.primary
        // Blocking takes priority over every shortcut setting, including disabled shortcuts.
        if (inGameBlocked) return BlockedAction
        // With shortcuts disabled, the primary resolves to NoneAction and the secondary is never
        // consulted.
        val uuid = if (shortcuts.enabled) {
            AppUtils.toPlaybackState(action, launchAppLabel)
        } else {
            NoneAction
        }
        if (uuid == NoneAction) {
            // Once performAction has opened the settings, an unset primary yields PendingAction
            // instead of RunAction(NoneAction).
            return if (backJustPressed) PendingAction else RunAction(NoneAction)
        }
        val second = shortcuts.secondary
        val secondApp = shortcuts.secondaryApp
        val beta = JarnBackChoice(secondApp, second)
        val remoteDevice = AppUtils.toPlaybackState(secondApp, second)
        // If the secondary resolves to NoneAction, the result is RunAction with the primary's
        // resolved value. If both resolve to something, the result is ChooseAction holding both
        // raw choices, primary first.
        return if (remoteDevice == NoneAction) RunAction(uuid) else ChooseAction(JarnBackChoice(action, launchAppLabel), beta)
    }

    /**
     * Fixed actions are matched with == and apps by type; any other identity throws
     * NoWhenBranchMatchedException.
     */
    fun performAction(activity: Activity, presData: AppIdentity) {
        when {
            presData == NoneAction -> {
                backPressed = true
                applySettings(ScreenType.BackShortcuts, FeatureFlags.editor)
            }

            presData == SettingsAction -> {
                val presRoot = FeatureFlags.editor
                presRoot.dirty = true
                val nodeTree = presRoot.currentState()
                presRoot.updateState(nodeTree.toSettings())
                FocusRequesterFactory.notifyChanged(presRoot, presRoot.adapter as DispatchAdapter)
            }

            presData == ThemeAction -> {
                ViewModelStoreHelper.navigateTo(FeatureFlags.editor, LibraryThemeListDefaults.defaults)
            }

            presData == RecentAppsAction -> {
                applySettings(ScreenType.RecentApps, FeatureFlags.editor)
            }

            presData == MonitorAction -> {
                applySettings(ScreenType.Monitor, FeatureFlags.editor)
            }

            presData == VolumeAction -> {
                applySettings(ScreenType.Volume, FeatureFlags.editor)
            }

            presData is App -> {
                val nanos = presData.packageName
                // Returns without doing anything when no apps data is available for the activity.
                val webView = LayoutHelper.getAppsData(activity) ?: return
                val pkg = webView.getAppState(nanos)
                // An app that is already active is not launched again; its package is stored in
                // pendingQuery instead.
                if (isActive(pkg)) {
                    pendingQuery.value = nanos
                } else {
                    webView.launchActivity(activity, nanos)
                }
            }

            presData == ClassicOnlyAction -> {
                NoticePoster.postNotice(R.string.calvivio_back_shortcut_classic_only)
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
