/*
 * Shows the app drawer as a focus-driven grid. appsRoute gets a store, refreshes shared state and
 * hands the loaded snapshot to appsDrawer. appsDrawer splits the snapshot into sections and
 * derives a column count from the width. appsContent turns the sections into rows (pinned, all, a
 * hidden header and, when expanded, the hidden apps) and into a flat list of focus keys. A
 * FocusRegistry shared by tiles and the header records focus, which effects use to restore focus,
 * focus on screen entry and scroll the list to the focused row. Long press or a handled key opens
 * an options sheet, and a failed launch opens an action dialog; while either is open, highlighting
 * and auto-scrolling pause.
 */
@file:JvmName("AppsDrawerKt")

package app.options

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import components.EmptyStateMessage
import components.ListRow
import components.LoadingContent
import components.ThemedText
import display.rememberDisplaySettings
import app.refresh.indicator.BorderStyle as FocusIndicator
import focus.FocusScrollContainer
import focus.LocalScrollRequests
import focus.focusBorder
import focus.focusableClickable
import input.LocalScreen
import input.LocalScreenTracker
import input.ScreenKeyHandler
import brian.home.R
import kotlinx.coroutines.flow.first
import dock.DockApp
import settings.rememberLabelSettings
import app.ixtelor.theme.JarnTheme
import tokens.themeColors
import tokens.themeShapes
import tokens.themeSpacing

/**
 * Base icon cell for labelled tiles; unlabelled tiles scale it by 1.25, giving 60dp.
 */
val gridCellSize = 48.dp

/** Spacer cells used to pad partial rows so tiles keep a fixed width. */
@Composable
fun RowScope.emptyCells(n: Int) {
    // Clamps a negative count to zero, so a row with more apps than columns adds no spacers.
    val count = if (n < 0) 0 else n
    for (index in 0 until count) {
        // Each spacer has the same weight 1 as a tile, so a partial row of 3 in 4 columns keeps
        // full-row tile widths.
        Spacer(modifier = Modifier.weight(1f, true))
    }
}

/**
 * Renders one tile; click and long click come through focusableClickable, and long press is routed
 * to the options flow by the caller.
 */
@Composable
fun appTile(
    app: DockApp,
    labelLines: Int,
    showLabel: Boolean,
    modifier: Modifier,
    onOpen: () -> Unit,
    onLongPress: () -> Unit,
) {
    val shape = themeShapes().tile
    // Tiles without a label get a larger icon cell.
    val tileSize = if (showLabel) gridCellSize else gridCellSize * 1.25f
    // Remembered so it survives recomposition; sharing it between focusableClickable and
    // focusBorder lets the border react to the same focus and press interactions.
    val interactionSource = remember { MutableInteractionSource() }

    Column(
        modifier = modifier
            .testTag(app.packageName)
            .semantics { contentDescription = app.label }
            .focusableClickable(
                interactionSource = interactionSource,
                onLongClick = onLongPress,
                onClick = onOpen,
            )
            .focusBorder(shape, interactionSource, style = FocusIndicator.FloatBorder)
            .background(themeColors().surface, shape)
            .padding(themeSpacing().small),
        verticalArrangement = Arrangement.spacedBy(themeSpacing().extraSmall),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(modifier = Modifier.size(tileSize), contentAlignment = Alignment.Center) {
            appIcon(app.icon, app.customIcon, app.iconStyle, Modifier.size(tileSize))
        }
        if (showLabel) {
            appLabel(app.label, labelLines)
        }
    }
}

@Composable
fun appsContent(
    snapshot: AppsSnapshot,
    sections: AppSections,
    columns: Int,
    holder: ItemHolder,
) {
    val hidden = sections.hidden
    var hiddenExpanded by remember { mutableStateOf(false) }
    // Requiring a non-empty hidden list means a stale expanded flag shows nothing once the hidden
    // apps are gone.
    val showHidden = hiddenExpanded && hidden.isNotEmpty()
    var selectedPackage by remember { mutableStateOf<String?>(null) }
    var failedPackage by remember { mutableStateOf<String?>(null) }
    // True while either the options sheet or the failed-launch dialog is showing; effects below
    // use it to leave focus and scrolling alone.
    val dialogOpen = selectedPackage != null || failedPackage != null
    // Remembered so the requesters, last focused key and focused key outlive row rebuilds.
    val registry = remember { FocusRegistry() }
    val listState = rememberLazyListState()

    // Rebuilt only when sections, expansion or column count change; the header is added only if
    // hidden apps exist.
    val rows = remember(sections, showHidden, columns) {
        buildList {
            addAll(LayoutHelper.rows(SectionType.Pinned, sections.pinned, columns, true))
            addAll(LayoutHelper.rows(SectionType.All, sections.all, columns, true))
            if (hidden.isNotEmpty()) {
                add(HiddenHeader(hidden.size, showHidden))
                if (showHidden) {
                    addAll(LayoutHelper.rows(SectionType.Hidden, hidden, columns, false))
                }
            }
        }
    }

    // Focus keys in display order: one per tile, one for the hidden header.
    val keys = remember(rows) {
        // The header key must match the string used by hiddenHeader, searchInput and the scroll
        // lookup, or focus and scrolling cannot find the header.
        rows.flatMap { row ->
            when (row) {
                is AppsSection -> row.apps.map { it.packageName }
                is HiddenHeader -> listOf("calvivio-apps-hidden-header")
            }
        }
    }
    // Captured during composition before the effect below runs, and only while the registry holds
    // focus, so a row rebuild restores focus without pulling it from elsewhere.
    val restoreKey = remember(keys) { if (registry.hasFocus) registry.lastFocusedKey else null }
    // Snapshot of the keys as they were when the selection changed, used as the fallback order if
    // the selected app disappears.
    val keysAtSelection = remember(selectedPackage) { keys }

    // Null when the selected package is no longer in the current snapshot.
    val selectedApp = selectedPackage?.let { key -> snapshot.apps.firstOrNull { it.packageName == key } }
    val isOnScreen = LocalScreenTracker.current.activeScreen() == LocalScreen.current

    // Publishes the new keys to the registry first, then refocuses the captured key.
    LaunchedEffect(keys) {
        registry.keys = keys
        if (restoreKey != null) {
            registry.requester(restoreKey).requestFocus()
        }
    }
    // Keyed on the lookup result too, so it reruns when a selected app drops out of the snapshot;
    // it clears the selection and focuses the first current key that also existed at selection
    // time.
    LaunchedEffect(selectedPackage, selectedApp == null) {
        if (selectedPackage != null && selectedApp == null) {
            selectedPackage = null
            val fallback = keys.firstOrNull { it in keysAtSelection }
            if (fallback != null) {
                registry.requester(fallback).requestFocus()
            }
        }
    }
    val scrollRequests = LocalScrollRequests.current
    // Reruns when the screen becomes active, when the list empties or fills, and on each new
    // scroll request; it focuses the last focused key or else the first one.
    LaunchedEffect(isOnScreen, keys.isEmpty(), scrollRequests.requestCount.intValue) {
        if (isOnScreen && !dialogOpen && keys.isNotEmpty()) {
            registry.requester(registry.lastFocusedKey ?: keys.first()).requestFocus()
        }
    }
    // Follows the focused key to its row; if the key is in no row, indexOfFirst gives -1 and
    // scrollToRowIfNeeded does nothing.
    LaunchedEffect(registry.focusedKey.value, rows, dialogOpen, isOnScreen) {
        val focused = registry.focusedKey.value
        if (focused != null && !dialogOpen && isOnScreen) {
            val index = rows.indexOfFirst { row ->
                when (row) {
                    is AppsSection -> row.apps.any { it.packageName == focused }
                    is HiddenHeader -> focused == "calvivio-apps-hidden-header"
                }
            }
            scrollToRowIfNeeded(listState, index)
        }
    }

    // Highlighting is suppressed while a dialog is open.
    appsSummary(sections, if (dialogOpen) null else registry.highlightedKey.value)
    val focusedKey = if (dialogOpen) null else registry.highlightedKey.value

    // Passed as searchInput's pinnedPackages set, so hidden packages are what that parameter
    // checks.
    val hiddenPackages = remember(sections) { hidden.mapTo(HashSet()) { it.packageName } }
    // Setting lastFocusedKey to the header before toggling makes the restore step refocus the
    // header after rows are rebuilt.
    searchInput(
        focusedKey,
        showHidden,
        hiddenPackages,
        onQueryChanges = { key -> selectedPackage = key },
        onTogglePin = {
            registry.lastFocusedKey = "calvivio-apps-hidden-header"
            hiddenExpanded = !showHidden
        },
    )

    // A launch that returns false records the package, which opens the action dialog below.
    appsList(
        rows,
        columns,
        listState,
        registry,
        onAppClick = { app -> if (!holder.launch(app)) failedPackage = app.packageName },
        onHiddenToggle = { hiddenExpanded = !showHidden },
        onAppLongClick = { app -> selectedPackage = app.packageName },
    )

    if (selectedApp != null) {
        // Refocuses the tile only if its key still exists; closeOptions instead records it as
        // lastFocusedKey for the screen-entry effect.
        val dismissOptions = {
            selectedPackage = null
            if (selectedApp.packageName in keys) {
                registry.requester(selectedApp.packageName).requestFocus()
            }
        }
        val closeOptions = {
            registry.lastFocusedKey = selectedApp.packageName
            selectedPackage = null
        }
        val target = JarnAppOptionsTarget(
            selectedApp.packageName,
            selectedApp.label,
            selectedApp.customIcon != null,
        )
        // closeOptions is passed for two callbacks, and dismissOptions for the last one.
        appOptionsSheet(holder.store, target, emptyList(), closeOptions, closeOptions, { dismissOptions() })
    }

    // Local copy gives a stable non-null value for the lambda, which refocuses that tile when the
    // dialog closes.
    val failed = failedPackage
    if (failed != null) {
        appActionDialog(failed, holder) {
            failedPackage = null
            registry.requester(failed).requestFocus()
        }
    }
}

@Composable
fun appsDrawer(snapshot: AppsSnapshot, holder: ItemHolder) {
    val sections = remember(snapshot) { LayoutHelper.sections(snapshot) }
    // Shows the empty message only when all three sections are empty.
    if (sections.pinned.isEmpty() && sections.all.isEmpty() && sections.hidden.isEmpty()) {
        emptyState()
        return
    }
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        // The available width decides the column count, so a resize rebuilds the rows.
        appsContent(snapshot, sections, LayoutHelper.columnCount(maxWidth), holder)
    }
}

@Composable
fun emptyState() {
    EmptyStateMessage(
        stringResource(R.string.calvivio_apps_empty_title),
        stringResource(R.string.calvivio_apps_empty_message),
    )
}

@Composable
fun searchInput(
    query: String?,
    isActive: Boolean,
    pinnedPackages: Set<String>,
    onQueryChanges: (String) -> Unit,
    onTogglePin: () -> Unit,
) {
    // The handler is enabled only while a key is highlighted.
    val isPinned = query != null

    ScreenKeyHandler(
        enabled = isPinned,
        onKey = { _ ->
            val key = query
            when {
                key == null -> false
                // On the header, a key press expands or collapses the hidden section.
                key == "calvivio-apps-hidden-header" -> {
                    onTogglePin()
                    true
                }
                // Returning false leaves the key unconsumed; this applies to a hidden app's key
                // while the hidden section is collapsed.
                key in pinnedPackages && !isActive -> false
                else -> {
                    // In appsContent this sets the selected package, opening the options sheet for
                    // the highlighted app.
                    onQueryChanges(key)
                    true
                }
            }
        },
    )
}

@Composable
fun appsList(
    rows: List<ListKeyed>,
    columns: Int,
    listState: LazyListState,
    registry: FocusRegistry,
    onAppClick: (DockApp) -> Unit,
    onHiddenToggle: () -> Unit,
    onAppLongClick: (DockApp) -> Unit,
) {
    val labelLines = rememberLabelSettings().lines
    val showLabels = rememberDisplaySettings().showLabels

    FocusScrollContainer(listState) {
        LazyColumn(state = listState) {
            items(rows) { row ->
                when (row) {
                    is AppsSection -> rowContent(
                        row,
                        columns,
                        labelLines,
                        showLabels,
                        registry,
                        onAppClick,
                        onAppLongClick,
                    )
                    is HiddenHeader -> hiddenHeader(row, registry, onHiddenToggle)
                }
            }
        }
    }
}

@Composable
fun appsRoute() {
    val context = LocalContext.current
    // One store per context; a null store leads to the empty state, with no refresh.
    val layouts = remember(context) { LayoutHelper.store(context) }
    if (layouts == null) {
        // No usable store: show the empty state instead of the drawer.
        emptyState()
        return
    }

    // Refreshes shared state once per store.
    LaunchedEffect(layouts) { SharedState.refresh(layouts) }

    val holder = rememberItemHolder(layouts)
    // Read as state, so a new snapshot recomposes the drawer.
    val snapshot = SharedState.snapshot.value
    LoadingContent(
        snapshot,
        stringResource(R.string.calvivio_apps_loading),
        null,
        0L,
    ) { loaded ->
        appsDrawer(loaded, holder)
    }
}

@Composable
fun rowContent(
    section: AppsSection,
    columns: Int,
    labelLines: Int,
    showLabels: Boolean,
    registry: FocusRegistry,
    onAppClick: (DockApp) -> Unit,
    onAppLongClick: (DockApp) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(BorderSizes.rowGap),
        horizontalAlignment = Alignment.Start,
    ) {
        val apps = section.apps
        if (section.showTitle) {
            sectionTitle(section.type)
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(BorderSizes.tileGap),
            verticalAlignment = Alignment.Top,
        ) {
            for (app in apps) {
                // Keyed by package so each tile keeps its own remembered interaction source when
                // apps shift within a row.
                key(app.packageName) {
                    appTile(
                        app,
                        labelLines,
                        showLabels,
                        Modifier
                            .weight(1f, true)
                            .focusRequester(registry.requester(app.packageName))
                            .onFocusChanged { state ->
                                if (state.isFocused) registry.focusedKey.value = app.packageName
                            },
                        onOpen = { onAppClick(app) },
                        onLongPress = { onAppLongClick(app) },
                    )
                }
            }
            // Example: 5 columns with 3 apps adds 2 spacers.
            emptyCells(columns - apps.size)
        }
    }
}

@Composable
fun sectionTitle(type: SectionType) {
    val title = stringResource(
        when (type) {
            SectionType.Pinned -> R.string.calvivio_apps_section_pinned
            SectionType.All -> R.string.calvivio_apps_section_all
            SectionType.Hidden -> R.string.calvivio_apps_section_hidden
        },
    )
    ThemedText(title, JarnTheme.type.label, JarnTheme.colors.textSecondary, maxLines = 1)
}

@Composable
fun hiddenHeader(header: HiddenHeader, registry: FocusRegistry, onToggle: () -> Unit) {
    val title = stringResource(R.string.calvivio_apps_section_hidden)
    val count = header.count.toString()
    val stateLabel = stringResource(
        if (header.expanded) R.string.calvivio_apps_expanded else R.string.calvivio_apps_collapsed,
    )
    val modifier = Modifier
        .fillMaxWidth()
        .testTag("calvivio-apps-hidden-header")
        .focusRequester(registry.requester("calvivio-apps-hidden-header"))
    ListRow(
        title,
        count,
        onToggle,
        modifier.onFocusChanged { state ->
            if (state.isFocused) registry.focusedKey.value = "calvivio-apps-hidden-header"
        },
        stateLabel,
    )
}

/**
 * Scrolls [listState] to [index] unless that row is already visible, then waits for it to be laid out
 * and for one more frame. Returns false for a negative index.
 */
suspend fun scrollToRowIfNeeded(listState: LazyListState, index: Int): Boolean {
    // A negative index comes from a focused key that is in no row.
    if (index < 0) {
        return false
    }
    // Scrolls only when the row is off screen, so moving focus within visible rows does not jump
    // the list.
    if (listState.layoutInfo.visibleItemsInfo.none { it.index == index }) {
        listState.scrollToItem(index)
    }
    // Suspends until the row appears among the visible items after the scroll takes effect.
    snapshotFlow { listState.layoutInfo.visibleItemsInfo.any { it.index == index } }.first { it }
    // Waits one more frame before returning true.
    withFrameNanos { }
    return true
}
