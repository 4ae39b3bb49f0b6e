@file:JvmName("CombinedTabContent")

package app.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.coroutines.ToggleViewModel
import app.model2.AppInfo
import kotlinx.coroutines.flow.StateFlow

/**
 * The app drawer tab as the home pager's compiled page calls it (LauncherPagerPage, the tab's case): in AppDrawerTab's
 * order, without a default mask, with null for the modifier and the dismiss action that AppDrawerTab defaults.
 */
@Composable
fun CombinedTab(
    index: Int,
    items: List<AppInfo>,
    selectedItems: List<AppInfo>,
    modifier: Modifier?,
    width: Int,
    height: Int,
    enabled: Boolean,
    state: PagerState,
    entries: List<AppInfo>,
    config: ToggleViewModel,
    duration: Long,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    onChange: (Int) -> Unit,
    onDismiss: (() -> Unit)?,
    onValueChange: () -> Unit,
    onRefresh: () -> Unit,
    onItemClick: () -> Unit,
    onBack: () -> Unit,
    color: (Int) -> Unit,
) = AppDrawerTab(index, items, selectedItems, modifier ?: Modifier, width, height, enabled, state, entries, config, duration,
    onClick, onLongClick, onChange, onDismiss ?: {}, onValueChange, onRefresh, onItemClick, onBack, color)

/** Whether the drawer tab's drawer shows: the toggle's open state, which the page hands the tab. */
@Suppress("UNCHECKED_CAST")
val ToggleViewModel.isDrawerVisible: StateFlow<Boolean> get() = open as StateFlow<Boolean>

fun ToggleViewModel.closeDrawer() = close()
