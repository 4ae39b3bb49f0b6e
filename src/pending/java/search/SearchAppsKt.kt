/*
 * Shows the search results' apps as a focusable tile grid, with an options sheet and an ask dialog
 * drawn above it. SearchAppGrid keeps three local states: the app whose options are open, the app
 * waiting for an ask dialog, and whether the grid has focus. A tile's menu action writes its
 * package into the shared state.queryInput. The input layer then copies that package into
 * selectedApp, which opens SearchAppOptions until it closes.
 */
@file:JvmName("SearchAppsKt")

package search

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.dialog.ScraperSetupEffect
import app.input.JarnInputLayer
import app.library5.libraryFocusGrid
import app.library5.LibraryGridGeometry
import app.library5.LibraryThemeListDefaults
import app.options.ItemHolder
import app.options.JarnAppOptionsTarget
import app.options.LayoutHelper
import app.options.displayAsk
import app.options.optionsFlow
import app.options.rememberAppsCommands
import app.settings2.rememberLauncherPrefs
import androidx.compose.foundation.layout.fillMaxSize
import dock.DockApp
import brirevan.helpers.HomeUtils

private val ItemWidth = 104.dp

@Composable
fun SearchAppGrid(apps: List<DockApp>, state: SearchState = SearchAppStates.searchState) {
    val context = LocalContext.current
    val repo =
        remember(context) { LayoutHelper.getAppsData(context) } ?: return
    val itemHolder = rememberAppsCommands(repo)
    var selectedApp by remember { mutableStateOf<String?>(null) }
    var askApp by remember { mutableStateOf<String?>(null) }
    var gridHasFocus by remember { mutableStateOf(false) }

    LaunchedEffect(Unit) {
        ScraperSetupEffect(visible = false, locked = false)
    }

    // The input layer is only active while the grid is focused and no dialog is open
    val effectiveInput = state.queryInput.value.takeIf { gridHasFocus && selectedApp == null && askApp == null }
    SearchAppInput(effectiveInput) { value ->
        selectedApp = value
    }

    Box(Modifier.fillMaxSize(1f), Alignment.TopStart) {
        SearchAppTiles(apps, state, itemHolder, Modifier.onFocusChanged { gridHasFocus = it.isFocused }, { selectedApp = it }, { askApp = it })
        // The options sheet shows only while selectedApp matches a package in apps.
        apps.firstOrNull { it.packageName == selectedApp }?.let { app ->
            SearchAppOptions(app, itemHolder) { selectedApp = null }
        }
        // The ask dialog does not depend on the options sheet, and each close callback clears only
        // its own state.
        askApp?.let { pkg ->
            displayAsk(pkg, itemHolder) { askApp = null }
        }
    }
}

@Composable
private fun SearchAppInput(queryInput: String?, onValueChange: (String) -> Unit) {
    // The value the input layer reports is ignored; each change forwards the current queryInput
    // package instead, and does nothing while queryInput is null.
    val onChange = remember(queryInput, onValueChange) {
        { _: String -> if (queryInput != null) onValueChange(queryInput) }
    }
    JarnInputLayer(visible = queryInput != null, onValueChange = onChange)
}

@Composable
private fun SearchAppOptions(app: DockApp, itemHolder: ItemHolder, onClose: () -> Unit) {
    val target = JarnAppOptionsTarget(
        packageName = app.packageName,
        label = app.label,
        hasCustomIcon = app.iconPath != null,
    )
    // The same onClose fills all three callback slots, so whichever one optionsFlow invokes clears
    // selectedApp.
    optionsFlow(itemHolder.callback, target, emptyList(), onClose, onClose, onClose)
}

@Composable
private fun SearchAppTiles(
    apps: List<DockApp>,
    state: SearchState,
    itemHolder: ItemHolder,
    modifier: Modifier,
    onSelectApp: (String) -> Unit,
    onAskApp: (String) -> Unit,
) {
    val headings = rememberLauncherPrefs().headingPattern
    val isDown = HomeUtils.rememberJarnDisplay().isDown
    val getPackageName = DockApp::packageName
    // The grid gets the queryInput package only if it names an app in this list; a package missing
    // from apps becomes null.
    val inputPkg = state.queryInput.value?.takeIf { pkg ->
        apps.any { it.packageName == pkg }
    }
    // Remembered per state so the grid gets a stable lambda; it writes into the shared queryInput
    // that drives inputPkg and the input layer.
    val menuBuilder = remember(state) { { pkg: String -> state.queryInput.value = pkg } }

    libraryFocusGrid(
        items = apps,
        getPackageName = getPackageName,
        queryInput = inputPkg,
        menuBuilder = menuBuilder,
        grid = LibraryGridGeometry(cellMinSize = ItemWidth),
        modifier = modifier,
        dimRestColor = LibraryThemeListDefaults.defaults.dimRestColor.intValue,
        content = { app: DockApp ->
            SearchAppTile(
                app = app,
                headingPattern = headings,
                isDown = isDown,
                itemHolder = itemHolder,
                onSelect = onSelectApp,
                onAsk = onAskApp,
            )
        },
    )
}
