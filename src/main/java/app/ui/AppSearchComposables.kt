/*
 * Runs a full-screen app search: it holds the query, filters the given apps by label or custom
 * name, and shows the results beside an on-screen keyboard. One of two layouts is chosen from a
 * persisted search setting. The horizontal layout puts a two-row scrolling grid above a QWERTY
 * keyboard, and the vertical layout puts a three-column grid beside a vertical keyboard. Each grid
 * keeps its own state for the options sheet and rename dialog, and launches apps through a display
 * chooser that uses the stored per-package display preference and whether an external display is
 * attached. A one-time onboarding overlay covers the screen until it is dismissed.
 */
@file:JvmName("AppSearchComposables")

package app.ui

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.display.rememberHasExternalDisplay
import app.keyboard.QwertyKeyboard
import app.keyboard.VerticalKeyboard
import app.launcher.model2.AppInfo
import app.onboarding.SearchOnboardingOverlay
import app.providers.LocalAppRepository
import app.providers.LocalIconSettings
import app.providers.LocalNameStore
import app.providers.LocalSearchSettings
import app.providers.LocalThemeShapes
import app.theme.appBackgroundColor
import ui.components.dialog.RenameAppDialog
import app.ui.dialog.SearchAppOptions
import app.ui.dialog.rememberDisplayChooser
import ui.gradient.cardGradient
import app.ui.label.AppNameText
import app.ui.modifier.appItemClickable
import brian.home.R

/**
 * Three-column vertical results grid. A tap launches the app through the display chooser, while a
 * long press or the menu action opens the options sheet for that app. The sheet's rename action
 * swaps the sheet for the rename dialog. All of this state is remembered inside this composable,
 * so it is lost whenever the grid leaves composition, for example when the results become empty.
 */
@Composable
fun AppGrid(items: List<AppInfo>, modifier: Modifier) {
    val context = LocalContext.current
    val repo = LocalAppRepository.current
    // Null means no options sheet is shown; otherwise it holds the app the sheet is for.
    var contextMenuApp by remember { mutableStateOf<AppInfo?>(null) }
    // Holds the app whose rename dialog is open, or null when no dialog is shown.
    var showRenameDialog by remember { mutableStateOf<AppInfo?>(null) }
    val hasExternalDisplay = rememberHasExternalDisplay()

    // The chooser is kept across recompositions so that a launch started in a click handler can
    // still show its dialog through dialogIfNeeded below.
    val displayChooser = rememberDisplayChooser()

    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = modifier.background(appBackgroundColor()),
        contentPadding = PaddingValues(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The display preference is read when the tap happens, so a preference changed in the
        // options sheet applies to the next launch.
        items(items) { app ->
            AppGridItem(
                app = app,
                onClick = {
                    displayChooser.launch(
                        context,
                        app,
                        repo.getDisplayPreference(app.packageName),
                        hasExternalDisplay,
                    )
                },
                onLongClick = { contextMenuApp = app },
                onMenuClick = { contextMenuApp = app },
            )
        }
    }

    // Arguments are positional: app, current preference, dismiss, open system settings, set
    // preference, rename, external-display flag, pinned state, and set pinned.
    contextMenuApp?.let { app ->
        SearchAppOptions(
            app,
            repo.getDisplayPreference(app.packageName),
            { contextMenuApp = null },
            {
                // Opens the system app-details page, addressed with a package-scheme URI built
                // from the package name.
                context.startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", app.packageName, null),
                    )
                )
            },
            { preference -> repo.setDisplayPreference(app.packageName, preference) },
            {
                // Setting the rename target and then clearing the menu in one handler closes the
                // sheet and opens the dialog in the same recomposition.
                showRenameDialog = app
                contextMenuApp = null
            },
            hasExternalDisplay,
            repo.isPinned(app.packageName),
            { pinned -> repo.setPinned(app.packageName, pinned) },
        )
    }

    // The dialog gets the package name and the app's own label; its dismiss callback clears the
    // state and closes it.
    showRenameDialog?.let { app ->
        RenameAppDialog(
            app.packageName,
            app.label,
            { showRenameDialog = null },
        )
    }

    // Called on every composition so that any choice left pending by launch is shown.
    displayChooser.dialogIfNeeded()
}

/**
 * Focusable card for one result in the vertical grid: a 80dp icon clipped to the theme's icon
 * shape, with the app name below it. The card's gradient follows keyboard or D-pad focus.
 */
@Composable
fun AppGridItem(
    app: AppInfo,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    onMenuClick: () -> Unit,
) {
    val iconSettings = LocalIconSettings.current
    val iconShape = LocalThemeShapes.current.getIconShape().shape
    var isFocused by remember { mutableStateOf(false) }
    val hapticFeedback = LocalHapticFeedback.current

    // onFocusChanged comes before focusable so that it sees this card's own focus. Padding comes
    // last, so the rounded background and the click area cover the full card, including the 12dp
    // inset.
    Column(
        modifier = modifier
            .onFocusChanged { isFocused = it.isFocused }
            .background(cardGradient(isFocused), RoundedCornerShape(12.dp))
            .clip(RoundedCornerShape(12.dp))
            .appItemClickable(hapticFeedback, onClick, onLongClick, onMenuClick)
            .focusable()
            .padding(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier
                .size(80.dp)
                .clip(iconShape),
            contentAlignment = Alignment.Center,
        ) {
            // matchParentSize fills the clipped 80dp box, so the theme shape cuts the icon itself.
            // The content description is formatted with the app label.
            AppIconImage(
                app.icon,
                app.packageName,
                stringResource(R.string.app_icon_description, app.label),
                Modifier.matchParentSize(),
                iconSettings,
            )
        }
        Spacer(modifier = Modifier.height(4.dp))
        AppNameText(app)
    }
}

/**
 * Message shown in place of a grid when the filter matches no apps.
 */
@Composable
fun AppSearchEmptyState() {
    Text(
        text = stringResource(R.string.app_search_no_results),
        color = Color.White.copy(alpha = 0.6f),
        fontSize = 14.sp,
    )
}

/**
 * Owns the search query, so the query survives switching between layouts. The layout choice and
 * the onboarding flag come from search settings, and custom names come from the name store.
 */
@Composable
fun AppSearchScreen(apps: List<AppInfo>, onBack: () -> Unit, onDismiss: () -> Unit) {
    var searchQuery by remember { mutableStateOf("") }
    val searchSettings = LocalSearchSettings.current
    val useHorizontalLayout = searchSettings.horizontalLayout.value
    val onboardingShown = searchSettings.onboardingShown.value
    // Seeded only on first composition. A later change to the setting does not reopen the overlay,
    // and dismissing it both persists the flag and hides the overlay.
    var showOnboarding by remember { mutableStateOf(!onboardingShown) }
    // Collected as state so that renaming an app recomputes the filtered list.
    val customNames by LocalNameStore.current.customNames.collectAsState()

    // System back calls onBack; the keyboards receive onDismiss separately.
    BackHandler(onBack = onBack)

    // Matches the app label or the user's custom name for the package.
    val filteredApps = remember(apps, searchQuery, customNames) {
        // A blank query, whether empty or only whitespace, returns the list unfiltered.
        if (searchQuery.isBlank()) {
            apps
        } else {
            // Case-insensitive substring match, for example: a query of "pho" keeps an app
            // labelled "Gallery" whose custom name is "Photos", and also one labelled "Telephone".
            apps.filter { app ->
                val customName = customNames[app.packageName]
                app.label.contains(searchQuery, ignoreCase = true) ||
                    customName != null && customName.contains(searchQuery, ignoreCase = true)
            }
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        Surface(
            color = appBackgroundColor(),
            modifier = Modifier.fillMaxSize(),
        ) {
            // Both layouts get the same query, results and callbacks. Toggling flips the setting,
            // and recomposition then swaps the layout.
            if (useHorizontalLayout) {
                HorizontalSearchLayout(
                    searchQuery,
                    filteredApps,
                    { searchQuery = it },
                    { searchSettings.toggleLayout() },
                    onDismiss,
                )
            } else {
                VerticalSearchLayout(
                    searchQuery,
                    filteredApps,
                    { searchQuery = it },
                    { searchSettings.toggleLayout() },
                    onDismiss,
                )
            }
        }

        // Drawn after the Surface inside the same Box, so it sits on top of the search UI.
        if (showOnboarding) {
            SearchOnboardingOverlay(
                onDismiss = {
                    searchSettings.markOnboardingShown()
                    showOnboarding = false
                },
            )
        }
    }
}

/**
 * Two-row grid that scrolls horizontally, with the same launch, options, rename and chooser flow
 * as AppGrid. showLabels is passed to every item.
 */
@Composable
fun HorizontalAppGrid(apps: List<AppInfo>, showLabels: Boolean, modifier: Modifier) {
    val context = LocalContext.current
    val repo = LocalAppRepository.current
    var contextMenuApp by remember { mutableStateOf<AppInfo?>(null) }
    var showRenameDialog by remember { mutableStateOf<AppInfo?>(null) }
    val hasExternalDisplay = rememberHasExternalDisplay()

    val displayChooser = rememberDisplayChooser()

    // The outer 8dp padding and the 8dp content padding add up, so at rest the first column starts
    // 16dp from the edge. While scrolling, only the outer 8dp stays fixed.
    LazyHorizontalGrid(
        rows = GridCells.Fixed(2),
        modifier = modifier
            .background(appBackgroundColor())
            .padding(horizontal = 8.dp),
        contentPadding = PaddingValues(horizontal = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Each item here is launched at tap time with the display preference read at that moment.
        items(apps) { app ->
            HorizontalAppGridItem(
                app = app,
                showLabel = showLabels,
                onClick = {
                    displayChooser.launch(
                        context,
                        app,
                        repo.getDisplayPreference(app.packageName),
                        hasExternalDisplay,
                    )
                },
                onLongClick = { contextMenuApp = app },
                onMenuClick = { contextMenuApp = app },
            )
        }
    }

    // Same options sheet wiring as in AppGrid, bound to this grid's own state.
    contextMenuApp?.let { app ->
        SearchAppOptions(
            app,
            repo.getDisplayPreference(app.packageName),
            { contextMenuApp = null },
            {
                // Opens the system app-details page for the selected package.
                context.startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", app.packageName, null),
                    )
                )
            },
            { preference -> repo.setDisplayPreference(app.packageName, preference) },
            {
                // Opens the rename dialog and closes the sheet in the same recomposition.
                showRenameDialog = app
                contextMenuApp = null
            },
            hasExternalDisplay,
            repo.isPinned(app.packageName),
            { pinned -> repo.setPinned(app.packageName, pinned) },
        )
    }

    // Rename dialog for the app chosen from the sheet; dismissing it clears the state.
    showRenameDialog?.let { app ->
        RenameAppDialog(
            app.packageName,
            app.label,
            { showRenameDialog = null },
        )
    }

    // Shows any dialog left pending by the chooser's launch.
    displayChooser.dialogIfNeeded()
}

/**
 * Compact variant of AppGridItem: fixed 80dp width, a 48dp icon, 10dp corners, and a label that
 * can be hidden.
 */
@Composable
fun HorizontalAppGridItem(
    app: AppInfo,
    modifier: Modifier = Modifier,
    showLabel: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    onMenuClick: () -> Unit,
) {
    val iconSettings = LocalIconSettings.current
    val iconShape = LocalThemeShapes.current.getIconShape().shape
    var isFocused by remember { mutableStateOf(false) }
    val hapticFeedback = LocalHapticFeedback.current

    // Width is applied before padding, so the card is 80dp wide overall. That leaves 64dp of
    // content width, with the 48dp icon centred in it.
    Column(
        modifier = modifier
            .width(80.dp)
            .onFocusChanged { isFocused = it.isFocused }
            .background(cardGradient(isFocused), RoundedCornerShape(10.dp))
            .clip(RoundedCornerShape(10.dp))
            .appItemClickable(hapticFeedback, onClick, onLongClick, onMenuClick)
            .focusable()
            .padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier
                .size(48.dp)
                .clip(iconShape),
            contentAlignment = Alignment.Center,
        ) {
            // The icon fills the 48dp clipped box, so the theme shape applies to it.
            AppIconImage(
                app.icon,
                app.packageName,
                stringResource(R.string.app_icon_description, app.label),
                Modifier.matchParentSize(),
                iconSettings,
            )
        }
        Spacer(modifier = Modifier.height(2.dp))
        // The label animates in and out as showLabel changes, and the space it takes collapses
        // while it is hidden.
        androidx.compose.animation.AnimatedVisibility(visible = showLabel) {
            AppNameText(app)
        }
    }
}

/**
 * Stacks the results above the keyboard. The results area takes all the height the keyboard
 * leaves, and labels are shown only while the keyboard is not expanded.
 */
@Composable
fun HorizontalSearchLayout(
    query: String,
    apps: List<AppInfo>,
    onQueryChange: (String) -> Unit,
    onToggleLayout: () -> Unit,
    onDismiss: () -> Unit,
) {
    val keyboardExpanded by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            // The empty message is centred in the results area.
            if (apps.isEmpty()) {
                AppSearchEmptyState()
            } else {
                HorizontalAppGrid(apps, !keyboardExpanded, Modifier.fillMaxSize())
            }
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(appBackgroundColor()),
        ) {
            // The key focus requesters are remembered here and handed to the keyboard, so the map
            // lives as long as this layout does.
            val keyFocusRequesters = remember { mutableStateMapOf<String, FocusRequester>() }
            var lastFocusedKeyIndex by remember { mutableIntStateOf(0) }

            QwertyKeyboard(
                query,
                Modifier.fillMaxWidth(),
                isExpanded = keyboardExpanded,
                keyFocusRequesters = keyFocusRequesters,
                onQueryChange = onQueryChange,
                onKeyFocused = { lastFocusedKeyIndex = it },
                onToggleLayout = onToggleLayout,
                onDismiss = onDismiss,
            )
        }
    }
}

/**
 * Places the results and the keyboard side by side with an 8dp gap. Weights 1 and 0.8 split the
 * remaining width; for example, 900dp of width leaves 892dp, split into about 496dp for the grid
 * and 396dp for the keyboard.
 */
@Composable
fun VerticalSearchLayout(
    query: String,
    apps: List<AppInfo>,
    onQueryChange: (String) -> Unit,
    onToggleLayout: () -> Unit,
    onDismiss: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            // No matches: the empty message is centred where the grid would be.
            if (apps.isEmpty()) {
                AppSearchEmptyState()
            } else {
                AppGrid(apps, Modifier.fillMaxSize())
            }
        }

        Box(
            modifier = Modifier
                .weight(0.8f)
                .fillMaxSize()
                .background(appBackgroundColor()),
        ) {
            // Focus requesters for the vertical keyboard's keys, kept across recompositions of
            // this layout.
            val keyFocusRequesters = remember { mutableStateMapOf<String, FocusRequester>() }
            var lastFocusedKeyIndex by remember { mutableIntStateOf(0) }

            VerticalKeyboard(
                query,
                Modifier.fillMaxSize(),
                keyFocusRequesters = keyFocusRequesters,
                onQueryChange = onQueryChange,
                onKeyFocused = { lastFocusedKeyIndex = it },
                onNavigateOut = {},
                onToggleLayout = onToggleLayout,
                onDismiss = onDismiss,
            )
        }
    }
}
