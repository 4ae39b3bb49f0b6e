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
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.ViewModel
import androidx.navigation.NavHostController
import brian.home.R
import app.coroutines.ColorScheme
import app.coroutines.ToggleViewModel
import app.model2.AppInfo
import widget.model.WidgetInfo

/**
 * A widget page of the home pager (`LauncherPagerPage` calls it for a widgets tab, in the order of
 * `AppsAndWidgetsTab`'s parameters): the widgets placed on widget page [pageIndex], in their order,
 * each in its host's view, 80dp a row; the edit-mode header while the page is in edit mode, and a
 * long press on the page turns its edit mode on while it holds widgets (the page options
 * that toggle it are in `AppsAndWidgetsTab`, not yet compiled), else opens the home menu ([onOpenMenu], the pager's
 * drawer). In edit mode each widget has a resize button, which hands the widget and its page to
 * [onEditWidget] (the page's request that shows the pager's widget editor in place of its pages).
 */
@Composable
fun WidgetTab(
    pageIndex: Int,
    currentPage: Int,
    widgets: List<WidgetInfo>,
    widgetViewModel: ColorScheme,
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
    onEditWidget: (Any?, Any?) -> Unit,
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
            .pointerInput(onOpenMenu, editMode, widgets.isEmpty()) {
                detectTapGestures(onLongPress = {
                    if (widgets.isEmpty()) onOpenMenu() else if (!editMode) widgetViewModel.toggleEditMode(pageIndex)
                })
            }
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
                    if (editMode) {
                        TextButton({ onEditWidget(widget, pageIndex) }, Modifier.align(Alignment.TopEnd)) {
                            Text(stringResource(R.string.widget_resize_title))
                        }
                    }
                }
            }
        }
    }
}
