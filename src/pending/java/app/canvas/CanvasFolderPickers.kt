/*
 * Compose screens for choosing which app package names belong in a folder. CanvasFolderAppsPicker
 * shows the choices in a modal sheet, or a hint sheet when there are none. CanvasFolderCreateFlow
 * loads apps from the repository and filters them by a search query in CanvasMultiPicker. After
 * Next, it swaps to a keyboard sheet for the name, then commits the name with the picked apps.
 * CanvasFolderEditApps preselects the folder's current packages and commits the old and new sets,
 * but first asks for confirmation when the selection is empty.
 */
@file:JvmName("CanvasFolderPickers")

package app.canvas

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import app.canvas2.LauncherRepository
import brian.home.R

@Composable
fun CanvasFolderAppsPicker(
    title: String,
    items: List<String>?, selected: Set<String>,
    onSelect: (Set<String>) -> Unit,
    confirmLabel: String,
    onConfirm: () -> Unit, onDismiss: () -> Unit
) {
    // A null list, as before loading completes in CanvasFolderEditApps, and an empty list both get
    // the hint sheet with no focus requester, and the function returns before any focus or list
    // state is remembered.
    if (items.isNullOrEmpty()) {
        CanvasModalSheet(
            title = title,
            focusRequester = null,
            onDismiss = onDismiss
        ) { CanvasMultiPickerEmptyHint(items) }
        return
    }
    // Remembered across recompositions and handed to the content, so focus and scroll position
    // survive selection changes.
    val focus = remember { FocusRequester() }
    val listState = rememberLazyListState()
    CanvasModalSheet(
        title = title,
        focusRequester = focus,
        onDismiss = onDismiss
    ) {
        CanvasFolderAppsPickerContent(
            items = items,
            selected = selected,
            onSelect = onSelect,
            confirmLabel = confirmLabel,
            onConfirm = onConfirm,
            listState = listState,
            focus = focus
        )
    }
}

@Composable
fun CanvasFolderCreateFlow(
    repository: LauncherRepository,
    initialName: String, onCommit: (String, List<String>) -> Unit,
    onDismiss: () -> Unit
) {
    // Stays null until loadApps returns; filtered is then null too, so the picker receives no
    // list.
    val pageApps = remember { mutableStateOf<List<String>?>(null) }
    val picks = remember { mutableStateOf(PickerSelection()) }
    val pickedApps = remember { mutableStateOf(emptyList<String>()) }
    val query = remember { mutableStateOf("") }
    val showKeyboard = remember { mutableStateOf(false) }
    // Keyed on Unit, so apps load once while this flow stays composed.
    LaunchedEffect(Unit) {
        pageApps.value = repository.loadApps()
    }
    // Once Next is pressed, the name sheet replaces the picker. Dismissing it returns to the
    // picker with the picks still held in remembered state. A blank name such as "  " falls back
    // to initialName.
    if (showKeyboard.value) {
        val title = stringResource(R.string.calvivio_folder_name_label)
        keyboardSheet(
            title,
            onCommit = { name -> onCommit(name.ifBlank { initialName }, pickedApps.value) },
            onDismiss = { showKeyboard.value = false })
        return
    }
    val list = pageApps.value
    val currentQuery = query.value
    // The filter runs again only when the loaded list or the query changes.
    val filtered = remember(list, currentQuery) {
        list?.let { filterByQuery(it, currentQuery) { app -> app } }
    }
    CanvasMultiPicker(
        title = stringResource(R.string.calvivio_canvas_pick_folder_title),
        items = filtered,
        key = { it },
        label = { it },
        selection = picks.value,
        onSelectionChange = { picks.value = it },
        query = query.value,
        onQueryChange = { query.value = it },
        nextLabel = stringResource(
            R.string.calvivio_folder_next,
            picks.value.picked.size,
        ),
        onNext = { apps ->
            pickedApps.value = apps
            showKeyboard.value = true
        },
        onDismiss = onDismiss
    )
}

@Composable
fun CanvasFolderEditApps(
    repository: LauncherRepository,
    tile: CanvasFolder, onCommit: (Set<String>, Set<String>) -> Unit,
    onConfirmEmpty: () -> Unit, onDismiss: () -> Unit
) {
    val folderName = tile.name
    // The folder's current package names are recomputed only when the folder name changes. They
    // seed the picks and become the first set given to onCommit.
    val preselect =
        remember(folderName) { tile.apps.map(CarriedItem::packageName).toSet() }
    val pageApps =
        remember { mutableStateOf<List<String>?>(null) }
    val picks =
        remember(folderName) { mutableStateOf(preselect) }
    val showEmptyConfirm =
        remember { mutableStateOf(false) }
    // Reloads the app list whenever the folder name changes.
    LaunchedEffect(folderName) {
        pageApps.value = repository.loadApps(tile)
    }
    if (showEmptyConfirm.value) {
        confirmDialog(
            title = R.string.calvivio_folder_empty_message,
            onConfirm = onConfirmEmpty,
            onDismiss = { showEmptyConfirm.value = false }
        )
        return
    }
    val title = stringResource(R.string.calvivio_folder_edit_title)
    val items = pageApps.value
    val selected = picks.value
    // The label takes the current selection size, e.g. 3 picks give a count of 3.
    val nextLabel = stringResource(R.string.calvivio_folder_save, picks.value.size)
    CanvasFolderAppsPicker(
        title,
        items,
        selected,
        { picks.value = it },
        nextLabel,
        {
            // An empty selection asks for confirmation first
            if (picks.value.isEmpty()) {
                showEmptyConfirm.value = true
            } else {
                // Passes the original preselected set first, then the current selection.
                onCommit(preselect, picks.value)
            }
        },
        onDismiss,
    )
}
