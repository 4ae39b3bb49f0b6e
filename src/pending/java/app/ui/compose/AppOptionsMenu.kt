/*
 * Composes an options menu for one app as a column of icon and text rows, with a resize panel that
 * cross-fades in place of the rows. The rows are built as a list during composition, and which
 * rows appear depends on isDockApp, on whether appInfo and onHideApp are present, and on
 * showDisplayOptions. Each row that closes the menu gets a remembered action object holding its
 * callback together with onDismiss. A boolean state chooses whether the rows or the resize panel
 * is visible. A float state seeded from currentScale is handed to both the resize row's action and
 * the panel.
 */
package app.ui.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.RemoveCircleOutline
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.currentComposer
import app.display.FocusUtilsKt
import app.launcher.ActionEvent
import app.model.IconItem
import app.model.TextItem
import app.model2.AppInfo
import app.ui.icons.AppIcon
import app.ui.icons.HideIcon
import app.ui.icons.InfoIcon
import app.ui.icons.RenameIcon
import app.ui.icons.ResizeIcon
import jr.brian.home.R

object AppOptionsMenu {
    @JvmStatic
    @Composable
    fun AppOptionsMenuContent(
        title: String,
        displayPreference: ActionEvent,
        showDisplayOptions: Boolean,
        appInfo: AppInfo?,
        currentScale: Float,
        isDockApp: Boolean,
        onDismiss: () -> Unit,
        onAppInfoClick: () -> Unit,
        onDisplayPreferenceChange: (ActionEvent) -> Unit,
        onScaleChange: ((Float) -> Unit)?,
        onHideApp: (() -> Unit)?,
        onChangeIcon: (() -> Unit)?,
        onRename: (() -> Unit)?,
        onRemoveFromDock: (() -> Unit)?
    ) {
        // Remembered without keys, so it survives recomposition; while it is true the row list
        // fades out and the resize panel fades in.
        val showResizeState = remember { mutableStateOf(false) }
        // Keyed on currentScale, so a new value from the caller recreates the state: if the caller
        // passes 1.2 after 1.0, the state restarts at 1.2 and any local adjustment is dropped.
        val scaleState = remember(currentScale) { mutableFloatStateOf(currentScale) }
        // Rows are added in a fixed order: info, hide, change icon, rename, remove from dock,
        // resize, then the two display rows. Info is always at index 0, which is the row that
        // receives the auto-focus requester.
        val rowItems = buildList {
            val infoLabel = stringResource(R.string.app_options_info)
            // Keys are the callbacks, so the action object is rebuilt only when either lambda
            // changes identity.
            val infoAction = remember(onAppInfoClick, onDismiss) {
                ChainedAction(0).apply { action = onAppInfoClick; dismiss = onDismiss }
            }
            add(IconItem(InfoIcon.getIcon(), infoLabel, infoAction))
            if (!isDockApp && onHideApp != null) {
                val hideLabel = stringResource(R.string.app_options_hide)
                val hideAction = remember(onHideApp, onDismiss) {
                    ChainedAction(1).apply { action = onHideApp; dismiss = onDismiss }
                }
                add(IconItem(HideIcon.getIcon(), hideLabel, hideAction))
            }
            // onChangeIcon and onRename are passed straight through and may be null; unlike info,
            // hide and remove, they are not paired with onDismiss here.
            add(IconItem(AppIcon.getIcon(), stringResource(R.string.app_options_icon), onChangeIcon))
            add(IconItem(RenameIcon.getIcon(), stringResource(R.string.app_options_rename), onRename))
            if (isDockApp) {
                val removeLabel = stringResource(R.string.dock_remove_app)
                val removeAction = remember(onRemoveFromDock, onDismiss) {
                    ChainedAction(2).apply { action = onRemoveFromDock; dismiss = onDismiss }
                }
                add(IconItem(Icons.Filled.RemoveCircleOutline, removeLabel, removeAction))
            }
            if (appInfo != null && !isDockApp) {
                val resizeLabel = stringResource(R.string.app_options_resize)
                // scaleState is itself keyed on currentScale, so both keys change together and the
                // action always points at the current float state.
                val resizeAction = remember(scaleState, currentScale) {
                    StateSetterAction(1).apply {
                        startValue = currentScale
                        visibility = showResizeState
                        floatState = scaleState
                    }
                }
                add(IconItem(ResizeIcon.getIcon(), resizeLabel, resizeAction))
            }
            if (showDisplayOptions) {
                val primaryLabel = stringResource(R.string.app_options_launch_primary_descr)
                // Each display row is marked selected only when the preference equals its value;
                // any other preference leaves both rows unselected.
                val primarySelected = displayPreference == ActionEvent.PRIMARY_DISPLAY
                val primaryAction = remember(onDisplayPreferenceChange, onDismiss) {
                    TabSelectionAction(0).apply { select = onDisplayPreferenceChange; dismiss = onDismiss }
                }
                add(TextItem(primaryLabel, primaryAction, primarySelected))
                val externalLabel = stringResource(R.string.app_options_launch_external_descr)
                val externalSelected = displayPreference == ActionEvent.CURRENT_DISPLAY
                val externalAction = remember(onDisplayPreferenceChange, onDismiss) {
                    TabSelectionAction(1).apply { select = onDisplayPreferenceChange; dismiss = onDismiss }
                }
                add(TextItem(externalLabel, externalAction, externalSelected))
            }
        }
        val autoFocus = FocusUtilsKt.rememberAutoFocus(currentComposer)
        // Keyed on the row count, so a change in which rows appear rebuilds the list. For example,
        // a dock app without display options has info, icon, rename and remove: four requesters,
        // with index 0 being autoFocus.
        val focusRequesters = remember(rowItems.size, autoFocus) {
            (0 until rowItems.size).map { i -> if (i == 0) autoFocus else FocusRequester() }
        }
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // An empty title skips both the text and its spacer.
            if (title.isNotEmpty()) {
                Text(text = title, color = Color.White.copy(alpha = 0.8f), fontSize = 14.sp)
                Spacer(Modifier.height(8.dp))
            }
            AnimatedVisibility(
                visible = !showResizeState.value,
                enter = fadeIn(),
                exit = fadeOut(),
                content = ComposeLambda3(0).apply { captured = rowItems; extra = focusRequesters }
            )
            // Also requires appInfo, the same condition the resize row uses, so the panel cannot
            // show without app info.
            AnimatedVisibility(
                visible = showResizeState.value && appInfo != null,
                enter = fadeIn(),
                exit = fadeOut(),
                content = AppOptionsMenuLambda().apply {
                    menuState = appInfo
                    scrollState = scaleState
                    alpha = currentScale
                    this.onDismiss = onScaleChange
                    onAction = onDismiss
                    visibleState = showResizeState
                }
            )
        }
    }
}
