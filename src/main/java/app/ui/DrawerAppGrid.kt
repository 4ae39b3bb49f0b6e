package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import app.model2.AppInfo
import app.providers.LocalGridSettingsManager
import app.result.AppDrawerUIState

/**
 * The app drawer tab's grid, as its DrawerContent calls it: [items] on page [count] in the drawer's columns, loading
 * while [expanded] and none is known, [onClick] after an app is launched; [labels] is every app, [selected] the
 * page's and [expandedFlag] whether the tab hides any. It is the drawer sheet's content.
 */
@Composable
fun AppsModalContent(
    modifier: Modifier,
    items: List<AppInfo>,
    selected: List<AppInfo>,
    expanded: Boolean,
    labels: List<AppInfo>,
    count: Int,
    expandedFlag: Boolean,
    onClick: () -> Unit,
) {
    val state = rememberUpdatedState(AppDrawerUIState(items, labels, expanded))
    val menuOpen = remember { mutableStateOf(false) }
    Box(modifier) {
        AppDrawerContent(items, count, onClick, state, LocalGridSettingsManager.current.columnCountState, menuOpen)
    }
}
