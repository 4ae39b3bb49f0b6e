/*
 * Renders the collection-management UI for a shelf. The host reads the shelf's active collection
 * sheet state, finds that collection by id, and shows a menu sheet, a rename sheet or a delete
 * dialog for it. Every view sends user actions to one DataSheetData object, which is created once
 * per shelf and coroutine scope, so all three views work through the same object. The image rows
 * pick, change or remove the collection's image, and they move focus back to the picker row after
 * a removal.
 */
@file:JvmName("LibraryCollectionManageKt")
package app.library5

import android.net.Uri
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource

import brian.home.R

/** Holds the property reference to [TitledEntry.title]. */
class TitlePropertyReference3 {
    companion object {
        @JvmField val instance = TitledEntry::title
    }
}

/** Shows the sheet or dialog for the collection being managed, if any. */
@Composable
fun LibraryCollectionManageHost(shelf: ShelfViewState) {
    val scope = rememberCoroutineScope()
    // The object is keyed on both shelf and scope, so it is rebuilt only when one of them changes
    // and is otherwise reused across recompositions.
    val sheet = remember(shelf, scope) { DataSheetData(shelf, scope) }
    // This runs when the host leaves composition or the shelf changes, so the shelf's sheet is
    // closed even if the host goes away while it is open.
    DisposableEffect(shelf) {
        onDispose { shelf.closeCollectionSheet() }
    }

    // A null sheet state shows nothing; the dispose effect above is already registered because it
    // runs before this return.
    val active = shelf.collectionSheet.value ?: return
    // The lookup runs on every composition, so a collection removed elsewhere is noticed; if two
    // collections share an id, the first one wins.
    val collection = shelf.getShelf().collections.items.firstOrNull { it.id == active.collectionId }

    if (collection == null) {
        // The collection no longer exists: close its sheet.
        LaunchedEffect(active) { sheet.dismiss() }
        return
    }

    // Each kind of sheet state maps to exactly one view, and every view gets the same collection
    // and sheet.
    when (active) {
        is MenuId -> CollectionMenuSheet(collection, sheet)
        is RenameRequest -> CollectionRenameSheet(collection, sheet)
        is ConfirmDelete -> CollectionDeleteDialog(collection, sheet)
    }
}

@Composable
fun CollectionSheetRow(
    @StringRes label: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // The row always fills the width and is always focusable, so focus navigation can reach it;
    // enabled is passed through unchanged.
    navigateRow(
        stringResource(label),
        onClick,
        modifier.fillMaxWidth(),
        enabled = enabled,
        focusable = true,
    )
}

/** Rows to choose, change or remove the collection's image. */
@Composable
fun CollectionImageRows(collection: JarnCollection, sheet: DataSheetData) {
    // Remembering the callback keeps its identity until sheet or collection changes; a null uri is
    // passed to setImage as it is.
    val onPicked: (Uri?) -> Unit = remember(sheet, collection) {
        { uri -> sheet.setImage(collection, uri) }
    }
    val launcher = rememberImagePicker(onPicked)
    val editorFocus = remember { FocusRequester() }
    // This flag is set only by the remove row, so focus moves after a user removal but not when a
    // collection simply has no image.
    val imageRemoved = remember { mutableStateOf(false) }
    val hasImage = collection.imagePath != null
    // Example: after a remove click the flag is true but hasImage is still true, so nothing
    // happens; once imagePath becomes null the effect runs again, requests focus and clears the
    // flag.
    LaunchedEffect(hasImage, imageRemoved.value) {
        // Once the image is gone, focus moves to the row that picks a new one.
        if (imageRemoved.value && !hasImage) {
            // Focus goes to the picker row because the remove row disappears once the image is
            // gone.
            editorFocus.requestFocus()
            imageRemoved.value = false
        }
    }
    CollectionSheetRow(
        if (hasImage) {
            R.string.calvivio_collection_change_image
        } else {
            R.string.calvivio_collection_choose_image
        },
        onClick = launcher, modifier = Modifier.focusRequester(editorFocus),
    )
    if (hasImage) {
        CollectionSheetRow(
            R.string.calvivio_collection_remove_image,
            onClick = remember(sheet, collection) {
                {
                    sheet.removeImage(collection)
                    imageRemoved.value = true
                }
            },
        )
    }
}

/** Asks before deleting the collection. */
@Composable
fun CollectionDeleteDialog(
    collection: JarnCollection,
    sheet: DataSheetData,
) {
    JarnDialog(
        visible = true,
        title = stringResource(R.string.calvivio_collection_delete_title, collection.name),
        message = stringResource(R.string.calvivio_collection_delete_message),
        confirmLabel = stringResource(R.string.calvivio_collection_delete),
        onDismiss = remember(sheet, collection) { { sheet.openMenu(collection) } },
        onConfirm = remember(sheet, collection) { { sheet.confirm(collection) } },
    )
}

@Composable
fun CollectionMenuSheet(collection: JarnCollection, sheet: DataSheetData) {
    val menuShelfController = remember { FocusRequester() }
    // The count is read on every composition and passed to ShelfCommandFactory.
    val count = sheet.countOf(collection.id)
    JarnSheet(
        title = collection.name,
        initialFocus = menuShelfController,
        onDismiss = remember(sheet) { { sheet.dismiss() } },
    ) {
        ShelfCommandFactory(sheet, collection, menuShelfController, count)
    }
}

/** Lets the user enter a new name for the collection. */
@Composable
fun CollectionRenameSheet(
    collection: JarnCollection,
    sheet: DataSheetData,
) {
    // Null means the user has not edited yet, so the field shows the current name; keying on
    // collection.id resets the edit for another collection.
    val name = remember(collection.id) { mutableStateOf<String?>(null) }
    val onDismiss = remember(sheet, collection) { { sheet.openMenu(collection) } }
    JarnModal(
        visible = true,
        onDismiss = onDismiss,
    ) {
        ScanHandlerFactory(
            value = name.value ?: collection.name,
            onValueChange = { name.value = it },
            onDone = { sheet.confirmOrNull(collection, name) },
            onCancel = onDismiss,
            label = stringResource(R.string.calvivio_collection_rename_label),
            singleLine = true, modifier = Modifier.fillMaxWidth(),
        )
    }
}
