/*
 * Shows one launcher page as a fixed-column lazy grid of folders, widgets and apps, all in one
 * grid state. Folders stream in from the background storage host for this page and stay empty
 * until its flow first emits. Apps are reordered by the page's placed list before they are laid
 * out. Focus and key handling work on each app's position among the apps alone, so folders and
 * widgets above them do not shift those indices. AppPickerDialog adds to the same placed list that
 * this grid sorts by.
 */
package app.grid

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.locals.LocalPageLayouts
import app.locals.PageSettings
import app.dialogs.AppList
import app.model.AppFolder
import app.model2.AppInfo
import app.options.drawableIcon
import app.providers.LocalBackgroundStorageHost
import app.viewmodel.ScreenController
import widget.model.WidgetInfo

/**
 * A page's apps in [columns] columns: the page's folders first (the home folders of its apps tab; a tap
 * hands the folder to [onOpenFolder]), then its widgets (a tap opens the widget's app), then its apps, those placed on the page ([layoutItems]) first in their placed order. A tap opens an
 * app, a long press its options, a double tap opens it on the other display. On a freeform page
 * an app takes its own icon size. Each cell takes its index's focus requester and reports focus;
 * Down from the last row asks for the dock's focus ([onRequestGridFocus]).
 */
@Suppress("UNUSED_PARAMETER")
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AppsGrid(
    items: List<AppInfo>,
    modifier: Modifier?,
    iconSize: Int,
    focusRequesters: SnapshotStateMap<Int, FocusRequester>,
    onFocused: (Int) -> Unit,
    onAppClick: (AppInfo) -> Unit,
    onAppLongClick: (AppInfo) -> Unit,
    onAppDoubleClick: (AppInfo) -> Unit,
    onOpenSettings: () -> Unit,
    screenController: ScreenController,
    columns: Int,
    pagerState: PagerState,
    onPageOptions: () -> Unit,
    onOpenWallpaper: () -> Unit,
    isFreeformMode: Boolean,
    pageSettings: PageSettings,
    onColumnsChange: (Int) -> Unit,
    showLabels: Boolean,
    pageIndex: Int,
    animationKey: Long,
    apps: List<AppInfo>,
    onAddPage: () -> Unit,
    layoutItems: List<String>,
    onOpenFolder: (Any?) -> Unit,
    gridState: LazyGridState,
    editable: Boolean,
    widgets: List<WidgetInfo>,
    onWidgetClick: (WidgetInfo) -> Unit,
    onSaveWidgets: (List<WidgetInfo>) -> Unit,
    onRequestGridFocus: () -> Unit,
) {
    // sortedBy is stable, so apps not in layoutItems keep their order from items after the placed
    // ones. For example, layoutItems ["b","a"] and items [a, b, c] give b, a, c.
    val ordered = items.sortedBy { app -> layoutItems.indexOf(app.packageName).let { if (it < 0) Int.MAX_VALUE else it } }
    val folderStore = LocalBackgroundStorageHost.current
    // The flow is created again only when the store or the page changes. Until it emits, the grid
    // shows no folders.
    val folders by remember(folderStore, pageIndex) { folderStore.getFolders(pageIndex, "apps") }.collectAsState(emptyList())
    // Fewer than one column is raised to one, because a fixed grid needs at least one column.
    LazyVerticalGrid(
        columns = GridCells.Fixed(columns.coerceAtLeast(1)),
        modifier = (modifier ?: Modifier).fillMaxSize(),
        state = gridState,
    ) {
        // Lazy grid keys must be unique across all items, so each key kind has its own prefix
        // ("folder:", "widget:" or the app's package/activity).
        items(folders, key = { "folder:" + it.id }) { folder ->
            Text(
                folder.name,
                Modifier.padding(8.dp).clickable {
                    // The stored Int colour is widened to Long, and a folder without one passes
                    // null.
                    onOpenFolder(AppFolder(folder.id, folder.name, folder.appPackageNames, folder.backgroundColorArgb?.toLong(), null))
                },
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                textAlign = TextAlign.Center,
            )
        }
        // A widget shows its provider's label, or the provider's package name when there is no
        // label.
        itemsIndexed(widgets, key = { _, widget -> "widget:${widget.widgetId}" }) { _, widget ->
            @Suppress("DEPRECATION")
            Text(
                widget.providerInfo.label ?: widget.providerInfo.provider.packageName,
                Modifier.padding(8.dp).combinedClickable(onClick = { onWidgetClick(widget) }),
            )
        }
        // Keying by both package and activity keeps two launcher activities of one package as
        // separate cells. index counts apps only, and it is also the key into focusRequesters.
        itemsIndexed(ordered, key = { _, app -> "${app.packageName}/${app.activityName}" }) { index, app ->
            val size = if (isFreeformMode) pageSettings.iconSizeFor(pageIndex, app.packageName)?.size ?: iconSize.toFloat() else iconSize.toFloat()
            // Outside freeform mode every app uses iconSize. In freeform mode an app without a
            // stored size also falls back to iconSize.
            Column(
                Modifier
                    .padding(8.dp)
                    .focusRequester(focusRequesters.getOrPut(index) { FocusRequester() })
                    .onFocusChanged { if (it.isFocused) onFocused(index) }
                    .onPreviewKeyEvent {
                        // Down from the last row goes on to the dock.
                        val toDock = index >= ordered.size - columns && it.type == KeyEventType.KeyDown && it.key == Key.DirectionDown
                        // Any of the last `columns` indices counts as the last row. With 12 apps
                        // and 4 columns, Down on indices 8 to 11 moves focus to the dock.
                        if (toDock) onRequestGridFocus()
                        // Returning true consumes the event, so the grid does not also move focus
                        // down. Every other key is passed on to the focused cell.
                        toDock
                    }
                    .combinedClickable(
                        onClick = { onAppClick(app) },
                        onLongClick = { onAppLongClick(app) },
                        onDoubleClick = { onAppDoubleClick(app) },
                    )
                    .focusable(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // size is in dp, so a stored freeform size is used as is.
                drawableIcon(app.icon, Modifier.size(size.dp))
                if (showLabels) {
                    // Labels stay on one line and are ellipsized, so every cell keeps the same
                    // height.
                    Text(app.label, maxLines = 1, overflow = TextOverflow.Ellipsis, textAlign = TextAlign.Center)
                }
            }
        }
    }
}

/** Places a chosen app on the page, after those placed before (the page's "apps" layout). */
@Composable
fun AppPickerDialog(apps: List<AppInfo>, onDismiss: () -> Unit, pageIndex: Int) {
    // Reads the page layouts that the app grid's placed list comes from.
    val pageLayouts = LocalPageLayouts.current
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Place an app") },
        text = {
            AppList(apps) { app ->
                pageLayouts.placeItem(pageIndex, "apps", app.packageName)
                // The dialog closes after a single pick, so each opening places one app.
                onDismiss()
            }
        },
        confirmButton = { TextButton(onDismiss) { Text("Close") } },
    )
}
