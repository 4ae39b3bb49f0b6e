/*
 * Lets the user pick an icon pack, then one of its drawables, as a custom icon for a package. One
 * composable holds the chosen pack and its loaded mappings. With no pack chosen it shows the pack
 * list, otherwise the drawable grid. Backing out of the grid clears the pack, which returns to the
 * list. Choosing a drawable saves it through the app list, then calls onBack and onDismiss.
 */
package ui.components.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.DialogProperties
import app.locals.LocalAppList
import app.locals.LocalIconPackLoader
import app.model.IconPack
import kotlinx.coroutines.launch

@Composable
fun IconPackBrowseDialog(
    packName: String,
    onDismiss: () -> Unit,
    onBack: () -> Unit
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val iconPackLoader = LocalIconPackLoader.current
    val appRepository = LocalAppList.current

    var selectedIconPack by remember { mutableStateOf<IconPack?>(null) }
    var drawableMappings by remember { mutableStateOf<Map<String, String>>(emptyMap()) }
    var isLoadingDrawables by remember { mutableStateOf(false) }
    var iconPacks by remember { mutableStateOf<List<IconPack>>(emptyList()) }
    var isLoading by remember { mutableStateOf(true) }

    // This runs once when the dialog enters composition. isLoading stays true until the installed
    // packs return, so the list starts in its loading state.
    LaunchedEffect(Unit) {
        iconPacks = iconPackLoader.getInstalledIconPacks()
        isLoading = false
    }

    // Reload the drawable mappings whenever another icon pack is chosen
    LaunchedEffect(selectedIconPack) {
        // A null selection is skipped, so the previous mappings stay in state until the next pack
        // replaces them.
        selectedIconPack?.let { pack ->
            isLoadingDrawables = true
            drawableMappings = iconPackLoader.getDrawableMappings(pack)
            isLoadingDrawables = false
        }
    }

    if (selectedIconPack == null) {
        IconPackSelectionDialog(
            packs = iconPacks,
            loading = isLoading,
            onSelect = { pack ->
                selectedIconPack = pack
            },
            onDismiss = onDismiss
        )
    } else {
        DrawableSelectionDialog(
            iconPack = selectedIconPack!!,
            entries = drawableMappings,
            loading = isLoadingDrawables,
            onSelect = { iconName ->
                scope.launch {
                    appRepository.setCustomIcon(context, packName, iconName)
                    onBack()
                    onDismiss()
                }
            },
            onDismiss = {
                selectedIconPack = null
            },
            onDismissRequest = onDismiss
        )
    }
}

@Composable
fun IconPackSelectionDialog(
    packs: List<IconPack>,
    loading: Boolean,
    onSelect: (IconPack) -> Unit,
    onDismiss: () -> Unit
) {
    // This is a dimmed dialog not limited to the platform default width. Both the list's back
    // action and a dismiss request call onDismiss.
    DimmedDialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        IconPackListContent(
            loading = loading,
            packs = packs,
            onSelect = onSelect,
            onBack = onDismiss
        )
    }
}

@Composable
fun DrawableSelectionDialog(
    iconPack: IconPack,
    entries: Map<String, String>,
    loading: Boolean,
    onSelect: (String) -> Unit,
    onDismiss: () -> Unit,
    onDismissRequest: () -> Unit
) {
    // This dialog owns the search query, page, loading indicator and highlights, and the grid
    // changes them through callbacks. All of them reset when the dialog leaves composition, such
    // as on going back to the pack list.
    var showLoadingIndicator by remember { mutableStateOf(false) }
    var searchQuery by remember { mutableStateOf("") }
    var highlightedIcons = remember { SnapshotStateMap<String, String>() }
    var currentPage by remember { mutableIntStateOf(0) }

    // This recomputes only when entries or the query change. It matches keys case-insensitively:
    // "cam" keeps "Camera". A blank query such as "  " keeps every entry.
    val filteredEntries = remember(entries, searchQuery) {
        if (searchQuery.isBlank()) {
            entries
        } else {
            entries.filter { (key, _) ->
                key.contains(searchQuery, ignoreCase = true)
            }
        }
    }

    DimmedDialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        DrawableGridContent(
            iconPack = iconPack,
            entries = entries,
            filteredEntries = filteredEntries,
            loading = loading,
            searchQuery = searchQuery,
            onSearchQueryChange = { searchQuery = it },
            showLoadingIndicator = showLoadingIndicator,
            onShowLoadingIndicatorChange = { showLoadingIndicator = it },
            highlightedIcons = highlightedIcons,
            currentPage = currentPage,
            onPageChange = { currentPage = it },
            onSelect = onSelect,
            onBack = onDismiss
        )
    }
}
