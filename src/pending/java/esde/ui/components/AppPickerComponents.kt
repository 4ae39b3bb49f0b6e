/*
 * Shows a full-screen app picker: a three-column grid of app tiles, filtered by a text query that
 * an on-screen keyboard types into. AppPickerOverlay owns the query and derives the filtered list
 * from it. Each entry is drawn by AppGridItem, and tapping a tile passes that app to onSelect.
 * Both the system back action and the on-screen back button call onDismiss.
 */
@file:JvmName("AppPickerComponents")
package esde.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp
import app.feed.ThemeColors
import app.keyboard.QwertyKeyboard
import app.launcher.model2.AppInfo
import app.providers.LocalImageLoader
import app.providers.LocalThemeShapes
import app.ui.settings2.AppName
import app.ui.settings2.BackButton
import app.ui.util.BackHandler
import ui.components.apps.AppIconImage
import ui.gradient.CardGradients
import ui.modifiers.hapticCombined

/**
 * Draws one focusable, clickable tile: the app icon clipped to the theme's icon shape, with the
 * app name below it. Its background gradient depends on whether the tile has focus.
 */
@Composable
fun AppGridItem(
    app: AppInfo,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
) {
    val loader = LocalImageLoader.current
    val shape = LocalThemeShapes.current.getIconShape()
    // This focus flag belongs to each tile alone. onFocusChanged writes it, and the background
    // reads it, so a change in focus recomposes the tile with the other gradient.
    val isFocused = remember { mutableStateOf(false) }
    val haptic = LocalHapticFeedback.current

    // onFocusChanged comes before focusable in the chain so it sees that modifier's focus state.
    // Padding comes last, so the 12dp inset sits inside the area that reacts to focus and clicks.
    Column(
        modifier = modifier
            .onFocusChanged { isFocused.value = it.isFocused }
            .background(CardGradients.cardGradient(isFocused.value), RoundedCornerShape(12.dp))
            .clip(RoundedCornerShape(12.dp))
            .hapticCombined(
                haptic = haptic,
                onClick = onClick,
                onLongClick = onLongClick
            )
            .focusable()
            .padding(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // The 64dp box takes the theme's icon shape, and matchParentSize makes the icon fill the
        // box. The icon therefore ends up 64dp and in that shape, whatever size its image is.
        Box(
            modifier = Modifier
                .size(64.dp)
                .clip(shape.shape),
            contentAlignment = Alignment.Center,
        ) {
            AppIconImage(
                app.icon,
                app.packageName,
                null,
                modifier = Modifier.matchParentSize(),
                imageLoader = loader,
            )
        }

        Spacer(modifier = Modifier.size(4.dp))
        AppName(app = app)
    }
}

/**
 * Full-screen app picker: a searchable grid of apps with an on-screen keyboard below it.
 */
@Composable
fun AppPickerOverlay(
    items: List<AppInfo>,
    onSelect: (AppInfo) -> Unit,
    onDismiss: () -> Unit,
) {
    // The keyboard's onKey callback is the only thing in the shown code that changes the query.
    var query by remember { mutableStateOf("") }

    BackHandler(onBack = onDismiss)

    // Keyed on items and query, so the filter runs again only when one of them changes. A blank
    // query such as "  " returns the full list. Otherwise the match is a case-insensitive
    // substring test on the label, so "ma" matches both "Maps" and "Gmail".
    val filtered = remember(items, query) {
        if (query.isBlank())
            items
        else
            items.filter { it.label.contains(query, ignoreCase = true) }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ThemeColors.overlay()),
        contentAlignment = Alignment.TopStart,
    ) {
        // The keyboard box is measured at its natural height, and the grid box, weighted 1f, takes
        // the height that is left.
        Column(modifier = Modifier.fillMaxSize()) {
            // App grid, with the back button over its top-left corner
            Box(modifier = Modifier.weight(1f)) {
                LazyVerticalGrid(
                    columns = GridCells.Fixed(3),
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 8.dp),
                    contentPadding = PaddingValues(vertical = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Long-press does nothing here; only a tap reports the app.
                    items(filtered) { app ->
                        AppGridItem(
                            app = app,
                            onClick = { onSelect(app) },
                            onLongClick = {},
                        )
                    }
                }
                // Declared after the grid in the same Box, so it is drawn on top of the tiles at
                // the top-left corner.
                BackButton(
                    onDismiss,
                    Modifier
                        .align(Alignment.TopStart)
                        .padding(16.dp)
                )
            }

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(ThemeColors.overlay())
            ) {
                // Remembered here so the key map persists across recompositions of the keyboard.
                val keys = remember { SnapshotStateMap<String, Boolean>() }
                var layoutIndex by remember { mutableIntStateOf(0) }
                // Each string from onKey is appended to the query, which runs the filter above
                // again and updates the grid.
                QwertyKeyboard(
                    query = query,
                    modifier = Modifier.fillMaxWidth(),
                    requestFocus = false,
                    keys = keys,
                    onKey = { query += it },
                    onLayoutChange = { layoutIndex = it },
                    onDone = {},
                )
            }
        }
    }
}
