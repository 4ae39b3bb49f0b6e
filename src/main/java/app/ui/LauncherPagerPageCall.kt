/*
 * Adapts the home screen's per-page call to LauncherPagerPage, an object that is built from the
 * screen's captures and then invoked. Here the page index comes first, but it is passed only at
 * invocation. Every other argument goes into the constructor in the same order as this signature.
 */
package app.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavHostController
import app.compose.lambdas2.AnimationPreset
import app.coroutines.ColorScheme
import app.coroutines.ToggleViewModel
import app.launcher4.HomeScreenEditor
import app.providers.IntCounter
import kotlinx.coroutines.CoroutineScope

/**
 * One page of the home pager, as LauncherPagerScreen calls it: runs the compiled page
 * (LauncherPagerPage's body) for [page] with the screen's captures, in the page's constructor order.
 */
@Composable
fun LauncherPagerPage(
    page: Int,
    font: AnimationPreset?,
    pagerState: PagerState,
    pages: State<*>,
    visibleAppsByPage: Map<*, *>,
    pageLayout: IntCounter?,
    pageCount: Int,
    toggleViewModel: ToggleViewModel,
    onSettingsClick: () -> Unit,
    onDrag: () -> Unit,
    coroutineScope: CoroutineScope,
    pageEditor: HomeScreenEditor,
    widgetViewModel: ColorScheme,
    onEmptyClick: () -> Unit,
    onPageChanged: () -> Unit,
    pageHost: () -> Unit,
    itemsHost: () -> Unit,
    pageState: () -> Unit,
    onItemLongPress: (Int) -> Unit,
    dialogController: NavHostController,
    layoutHost: () -> Unit,
    appListState: State<*>,
    pendingScroll: MutableIntState,
    pendingItem: MutableState<*>,
    pageMenuOpen: MutableState<*>,
    focusPending: MutableState<*>,
    widgetState: State<*>,
    selectedItem: MutableState<*>,
    selectedPage: MutableIntState,
    tabsState: MutableState<*>,
) {
    // A new instance is built on each recomposition of this call. It is invoked with null first,
    // then the page, the current composer and 0 as the change flags, so no argument is marked as
    // known to be unchanged.
    LauncherPagerPage(
        font, pagerState, pages, visibleAppsByPage, pageLayout, pageCount, toggleViewModel, onSettingsClick, onDrag,
        coroutineScope, pageEditor, widgetViewModel, onEmptyClick, onPageChanged, pageHost, itemsHost, pageState,
        onItemLongPress, dialogController, layoutHost, appListState, pendingScroll, pendingItem, pageMenuOpen,
        focusPending, widgetState, selectedItem, selectedPage, tabsState,
    ).invoke(null, page, currentComposer, 0)
}
