@file:JvmName("WidgetTabContent")

package app.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.ViewModel
import androidx.navigation.NavHostController
import app.coroutines.ToggleViewModel
import app.home.WidgetViewModel
import app.model2.AppInfo
import widget.model.WidgetInfo

/**
 * A widget page of the home pager (`LauncherPagerPage` calls it for a widgets tab, in the order of
 * `AppsAndWidgetsTab`'s parameters): the widgets placed on widget page [pageIndex], in their order,
 * each in its host's view, 80dp a row; the edit-mode header while the page is in edit mode, and a
 * long press on the page opens the home menu.
 */
@Composable
fun WidgetTab(
    pageIndex: Int,
    currentPage: Int,
    widgets: List<WidgetInfo>,
    widgetViewModel: WidgetViewModel,
    modifier: Modifier?,
    toggleViewModel: ToggleViewModel,
    appearanceViewModel: ViewModel?,
    allApps: List<AppInfo>,
    pageCount: Int,
    pagerState: PagerState,
    navController: NavHostController,
    highlightColor: Long,
    onOpenSearch: () -> Unit,
    onOpenSettings: () -> Unit,
    onMoveItem: (Any?, Any?) -> Unit,
    onColumnsChange: (Int) -> Unit,
    onManageApps: () -> Unit,
    onChangeWallpaper: () -> Unit,
    onOpenWidgets: () -> Unit,
    onRefresh: () -> Unit,
    onOpenHelp: () -> Unit,
    onPageSelected: (Int) -> Unit,
    onOpenMenu: () -> Unit,
    onScrollStateChange: (Any?, Any?) -> Unit,
    resetKey: Int,
) {
    val uiState by widgetViewModel.uiState.collectAsState()
    val editMode = uiState.editModeByPage[pageIndex.toString()] == true
    Column(
        (modifier ?: Modifier).fillMaxSize().verticalScroll(rememberScrollState())
            .pointerInput(onOpenMenu) { detectTapGestures(onLongPress = { onOpenMenu() }) }
    ) {
        if (editMode) WidgetEditModeHeaderCard { widgetViewModel.toggleEditMode(pageIndex) }
        for (widget in widgets.sortedBy { it.order }) {
            // A new id or size makes a new host view.
            key("${widget.widgetId}_${widget.width}x${widget.height}") {
                Box(Modifier.fillMaxWidth().height((widget.height * 80).coerceAtLeast(80).dp)) {
                    // Without a host (before the start-up work sets it) the place stays empty.
                    AndroidView(
                        factory = { context ->
                            widgetViewModel.appWidgetHost?.createView(context, widget.widgetId, widget.providerInfo)
                                ?: ComposeView(context)
                        },
                        modifier = Modifier.fillMaxSize(),
                    )
                }
            }
        }
    }
}
