/*
 * Builds the system editor's storage rows in Compose: a folder row whose summary joins the folder
 * path, an optional only-folder note and the latest check result, plus a clear row under some
 * conditions. Picking a folder through the document-tree launcher stores the returned URI, and
 * that URI opens a confirmation dialog. Confirming launches checkFolder, which scans on the IO
 * dispatcher and maps the scan outcome to an EditorBlock. The check state and the pending URI are
 * remembered per system id. Clearing goes through its own dialog and puts the check state back to
 * Idle.
 */
@file:JvmName("SystemStorageRows")
package app.systems2

import android.net.Uri
import android.provider.DocumentsContract
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import brian.home.R
import app.editor.navigateRow
import app.emulator.GameFolderRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Composable
private fun ClearFolderDialog(
    system: JarnManagedSystem,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // A folder that belongs to this system only gets its own message.
    val message =
        if (system.folderIsOnly) R.string.calvivio_systems_clear_only_folder_message
        else R.string.calvivio_systems_clear_folder_message
    // The dialog holds no state of its own; the caller's callbacks decide what confirming and
    // dismissing change.
    SystemConfirmDialog(
        title = stringResource(R.string.calvivio_systems_clear_folder),
        message = stringResource(message),
        confirmText = stringResource(R.string.calvivio_systems_clear),
        onConfirm = onConfirm,
        onDismiss = onDismiss,
    )
}

@Composable
private fun OnlyFolderDialog(
    system: JarnManagedSystem,
    uri: Uri,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    val title = stringResource(R.string.calvivio_systems_only_folder_title)
    // Best-effort readable location: the last folder name of the tree id,
    // else the whole tree id, else the raw URI.
    val treeId = runCatching { DocumentsContract.getTreeDocumentId(uri) }.getOrNull()
    val location = if (treeId == null) {
        uri.toString()
    } else {
        // For a tree id such as "primary:Games/SNES/", this takes "Games/SNES/", trims it to
        // "Games/SNES" and keeps "SNES".
        val name = treeId
            .substringAfter(':')
            .trimEnd('/')
            .substringAfterLast('/')
        // An id with nothing after the colon, such as "primary:", gives a blank name, so the whole
        // tree id is shown instead.
        if (name.isNotBlank()) name else treeId
    }
    SystemConfirmDialog(
        title = title,
        message = stringResource(R.string.calvivio_systems_only_folder_message, system.title, location),
        confirmText = stringResource(R.string.calvivio_systems_only_folder_confirm),
        onConfirm = onConfirm,
        onDismiss = onDismiss,
    )
}

/**
 * The system editor's storage rows: the folder row and, when a folder is
 * set, the clear-folder row. Owns the folder check and its dialogs.
 */
@Composable
internal fun StorageRows(
    system: JarnManagedSystem,
    repository: GameFolderRepository,
    rowModifier: Modifier,
) {
    val folder = system.folderPath
    val scope = rememberCoroutineScope()

    // The check state, keyed by system id so switching systems resets it.
    var check by remember(system.id) {
        mutableStateOf<EditorBlock>(EditorBlock.Idle)
    }
    // The picked tree; non-null opens the only-folder dialog.
    var pendingGrant by remember(system.id) { mutableStateOf<Uri?>(null) }
    // Unlike the other two states, this is not keyed by system id, so it is not reset when the
    // system changes.
    var showClear by remember { mutableStateOf(false) }

    val pickFolder = rememberLauncherForActivityResult(
        ActivityResultContracts.OpenDocumentTree()
    ) { uri -> pendingGrant = uri }

    val rowTitle = stringResource(R.string.calvivio_systems_folder)
    // The delegated var is copied to a local val so the when below can smart-cast it to Checked
    // and read its count.
    val state = check
    val folderText = folder ?: stringResource(R.string.calvivio_systems_folder_none)
    // takeIf yields null when the folder is not the system's only one, so listOfNotNull drops it.
    val onlyText = stringResource(R.string.calvivio_systems_folder_only).takeIf { system.folderIsOnly }
    val checkText = when (state) {
        EditorBlock.Idle -> {
            if (system.folderIsAdded) {
                stringResource(R.string.calvivio_systems_folder_added)
            } else {
                null
            }
        }
        EditorBlock.Checking -> stringResource(R.string.calvivio_systems_folder_checking)
        EditorBlock.Failed -> stringResource(R.string.calvivio_systems_folder_failed)
        EditorBlock.OtherSystems -> stringResource(R.string.calvivio_systems_folder_other_systems)
        is EditorBlock.Checked -> {
            when (val count = state.count) {
                is FolderCheckCount.Found
                    -> pluralStringResource(
                        R.plurals.calvivio_systems_folder_found,
                        count.count,
                        count.count,
                    )
                FolderCheckCount.NoGames
                    -> stringResource(R.string.calvivio_systems_folder_no_games)
                FolderCheckCount.AccessLost
                    -> stringResource(R.string.calvivio_systems_folder_access_lost)
            }
        }
    }
    // With a folder set, folderIsOnly false and the state Checking, the summary has two lines: the
    // path, then the checking text.
    val summary = listOfNotNull(folderText, onlyText, checkText).joinToString("\n")

    navigateRow(
        label = rowTitle,
        summary = summary,
        muted = !system.folderIsAdded,
        enabled = true,
        rowModifier = rowModifier,
        onClick = {
            pickFolder.launch(null)
        },
    )
    // The clear row appears only when a folder is set and folderIsAdded is false.
    if (folder != null && !system.folderIsAdded) {
        navigateRow(
            label = stringResource(R.string.calvivio_systems_clear_folder),
            rowModifier = Modifier.fillMaxWidth(),
            onClick = { showClear = true },
        )
    }

    // A non-null pending URI keeps this dialog in the composition. Either button sets it back to
    // null, which closes the dialog.
    pendingGrant?.let { uri ->
        OnlyFolderDialog(
            system = system,
            uri = uri,
            onConfirm = {
                pendingGrant = null
                scope.launch {
                    // Checking is set inside the coroutine, so the summary shows the checking text
                    // until checkFolder returns. The coroutine belongs to the composition's scope
                    // and is cancelled if these rows leave it.
                    check = EditorBlock.Checking
                    check = checkFolder(repository, system.id, uri)
                }
            },
            onDismiss = {
                pendingGrant = null
            },
        )
    }
    if (showClear) {
        // clear is called directly from the callback, outside the coroutine scope.
        ClearFolderDialog(
            system = system,
            onConfirm = {
                clear(repository, system)
                check = EditorBlock.Idle
                showClear = false
            },
            onDismiss = { showClear = false },
        )
    }
}

/**
 * Scans the picked folder on the IO dispatcher and, when the scan is
 * accepted, counts its games for the check state.
 */
private suspend fun checkFolder(
    repository: GameFolderRepository,
    systemId: String,
    folder: Uri,
): EditorBlock {
    // The scan runs on the IO dispatcher and the result is mapped back on the caller's dispatcher.
    val scan = withContext(Dispatchers.IO) {
        scanManagedSystemFolder(repository, folder, systemId)
    }
    return when (scan) {
        // Only an accepted scan counts games, in a second IO hop. The other outcomes map straight
        // to their block.
        ManagedSystemFolderScanResult.Accepted -> {
            val count = withContext(Dispatchers.IO) {
                validateSelectedFolder(repository, systemId, folder)
            }
            EditorBlock.Checked(
                count = count,
            )
        }
        ManagedSystemFolderScanResult.OtherSystemGamesFound ->
            EditorBlock.OtherSystems
        ManagedSystemFolderScanResult.ScanFailed ->
            EditorBlock.Failed
    }
}
