/*
 * Draws the dock row and the quick panel's sheet. The dock's slots come from the dock manager's
 * flow, and each slot's package name is matched against the passed apps; a slot with no match acts
 * as empty. Focus moves between grid and dock through shared requesters. The grid targets the
 * first slot, and the row sends Up back to the requester stored for the grid's focused index. The
 * sheet lists the action strings with a Close button.
 */
package app.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.launcher4.AppearanceStores
import app.model2.AppInfo
import app.options.drawableIcon

/**
 * The dock: one slot per entry of the dock manager's list, each its app's icon or, when empty (or
 * its app is gone), a "+" that asks for an app. The first slot takes [gridFocusRequester], where
 * the grid sends focus down to; Up from the dock goes back to the grid item last focused.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AppDock(
    apps: List<AppInfo>,
    dockManager: AppearanceStores,
    focusRequesters: SnapshotStateMap<Int, FocusRequester>,
    focusedIndex: MutableIntState,
    gridFocusRequester: FocusRequester,
    onAppClick: (AppInfo) -> Unit,
    onAppLongClick: (AppInfo) -> Unit,
    onEmptySlotClick: (Int) -> Unit,
    onAppSelected: (AppInfo) -> Unit,
) {
    // Collected with lifecycle awareness, so the row redraws whenever the dock's slot list
    // changes.
    val slots by dockManager.dockAppsFlow.collectAsStateWithLifecycle()
    Row(
        Modifier.padding(8.dp).onPreviewKeyEvent {
            // A preview handler sees keys before the slots do, so Up is taken here whichever slot
            // has focus.
            if (it.type == KeyEventType.KeyDown && it.key == Key.DirectionUp) {
                // If no requester is stored under the focused index, nothing moves, yet the key is
                // still consumed.
                focusRequesters[focusedIndex.intValue]?.requestFocus()
                true
            } else {
                false
            }
        },
    ) {
        // An empty slot reports its index rather than an app, and when a package repeats in the
        // list, the first matching app wins.
        slots.forEachIndexed { slot, packageName ->
            val app = apps.firstOrNull { it.packageName == packageName }
            // Focusing a filled slot reports its app, while both click kinds on an empty slot ask
            // for an app for that index.
            Box(
                Modifier
                    .padding(6.dp)
                    .size(56.dp)
                    .then(if (slot == 0) Modifier.focusRequester(gridFocusRequester) else Modifier)
                    .onFocusChanged { state -> if (state.isFocused && app != null) onAppSelected(app) }
                    .combinedClickable(
                        onClick = { if (app != null) onAppClick(app) else onEmptySlotClick(slot) },
                        onLongClick = { if (app != null) onAppLongClick(app) else onEmptySlotClick(slot) },
                    )
                    .focusable(),
                contentAlignment = Alignment.Center,
            ) {
                if (app != null) drawableIcon(app.icon, Modifier.size(48.dp)) else Text("+")
            }
        }
    }
}

/** The quick panel's extras: every quick action, and a way back. */
@Composable
fun QuickActionsSheet(actions: List<String>, onDismiss: () -> Unit) {
    Surface(Modifier.fillMaxWidth(), shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp), tonalElevation = 4.dp) {
        Column(Modifier.padding(16.dp)) {
            // Each action is shown as plain text with no click handler, so only Close reacts.
            actions.forEach { Text(it, Modifier.padding(8.dp)) }
            TextButton(onDismiss) { Text("Close") }
        }
    }
}
