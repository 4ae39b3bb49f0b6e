/*
 * Lets the user choose an icon pack and then a drawable from it, shown as two bottom sheets driven
 * by one piece of state. IconPackBrowseDialog keeps the selected pack, the pack list, the icon map
 * and their loading flags. It shows IconPackSelectionDialog while no pack is selected and
 * DrawableSelectionDialog once one is. Choosing a pack sets that state, and the back action clears
 * it. DrawableSelectionDialog narrows the icon map with a case-insensitive name search before
 * passing it on.
 */
package app.ui.dialog

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.library.SwitchLambda
import app.network.FolderRemovalEffect
import app.providers.IconPackLocals
import app.providers.SearchLayoutLocals
import app.ui.CoroutineTask
import app.jingle.model.IconPack
import brian.home.R

@Composable
fun IconPackBrowseDialog(
    packageName: String,
    onDismiss: () -> Unit,
    onComplete: () -> Unit
) {
    val context = LocalContext.current
    // Resolved during composition because stringResource is composable and cannot be called later
    // from the click handler.
    val successMessage = stringResource(R.string.app_options_custom_icon_success)
    val errorMessage = stringResource(R.string.app_options_custom_icon_error)
    val coroutineScope = rememberCoroutineScope()

    val iconPackLoader = IconPackLocals.current
    val jingleLoader = SearchLayoutLocals.current

    // Null means no pack is chosen, and this single value decides which sheet is composed.
    val selectedIconPack = remember { mutableStateOf<IconPack?>(null) }
    val iconPackIcons = remember { mutableStateOf<Map<String, Drawable>>(emptyMap()) }
    val iconsLoading = remember { mutableStateOf(false) }

    val iconPacks = remember { mutableStateOf<List<IconPack>>(emptyList()) }
    // Starts true so the pack sheet reads as loading before the first effect has run.
    val packsLoading = remember { mutableStateOf(true) }

    // Keyed on Unit, so this effect starts once when the dialog enters composition and is not
    // restarted by recomposition.
    LaunchedEffect(Unit, FolderRemovalEffect(iconPackLoader, packsLoading, iconPacks, null, 21))

    // Keyed on the selected pack, so Compose cancels the running effect and starts a new one on
    // every selection change, including a change back to null.
    LaunchedEffect(selectedIconPack.value, CoroutineTask(selectedIconPack, iconsLoading, iconPackIcons, iconPackLoader, null))

    val currentPack = selectedIconPack.value
    if (currentPack == null) {
        IconPackSelectionDialog(
            iconPacks = iconPacks.value,
            loading = packsLoading.value,
            onSelect = { selectedIconPack.value = it },
            onDismiss = onDismiss
        )
        // Returning here keeps the two sheets from being composed together.
        return
    }

    DrawableSelectionDialog(
        iconPack = currentPack,
        icons = iconPackIcons.value,
        loading = iconsLoading.value,
        onIconClick = SwitchLambda(coroutineScope, jingleLoader, packageName, context, successMessage, onComplete, onDismiss, errorMessage),
        onRetry = { selectedIconPack.value = null },
        onDismiss = onDismiss
    )
}

@Composable
fun IconPackSelectionDialog(
    iconPacks: List<IconPack>,
    loading: Boolean,
    onSelect: (IconPack) -> Unit,
    onDismiss: () -> Unit
) {
    AppBottomSheet(onDismiss) {
        ComposableSwitchLambda(loading, iconPacks, onSelect, onDismiss)
    }
}

@Composable
fun DrawableSelectionDialog(
    iconPack: IconPack,
    icons: Map<String, Drawable>,
    loading: Boolean,
    onIconClick: (IconPack) -> Unit,
    onRetry: () -> Unit,
    onDismiss: () -> Unit
) {
    val expandedState = remember { mutableStateOf(false) }
    val searchQuery = remember { mutableStateOf("") }
    val selectedIcons = remember { mutableStateMapOf<String, IconPack>() }
    val selectedCount = remember { mutableIntStateOf(0) }

    // Recomputed only when the map or query changes. For example, the query "cam" keeps "Camera"
    // and "webcam" but drops "Clock". A blank query returns the map unfiltered.
    val filteredIcons = remember(icons, searchQuery.value) {
        if (searchQuery.value.isBlank()) {
            icons
        } else {
            icons.filter { (name, _) ->
                name.contains(searchQuery.value, ignoreCase = true)
            }
        }
    }

    AppBottomSheet(onDismiss) {
        IconPackBrowseContent(
            iconPack = iconPack,
            icons = filteredIcons,
            visibleIcons = icons,
            loading = loading,
            expanded = expandedState,
            searchQuery = searchQuery,
            selectedIcons = selectedIcons,
            selectedCount = selectedCount,
            onIconSelect = onIconClick,
            onBack = onRetry
        )
    }
}
