/*
 * Renders the mass-delete screen from AppSearchViewModel's uiState, where paths are added by
 * typing or through the system folder picker, extensions are picked for deletion, and empty
 * folders can be removed. Every user action is forwarded to the view model, and the screen only
 * reflects its flags: dialogs, the deleting overlay and disabled controls all follow uiState.
 * One-shot values such as deleteResult and scanError are consumed in LaunchedEffects that clear
 * them in the view model afterwards.
 */
package app.ui

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import theme.backgroundColor
import ui.quickdelete.DeleteConfirmationDialog
import app.ui.dialogs.EmptyFolderConfirmationDialog
import app.coroutines.AppSearchViewModel
import brian.home.R

/**
 * Placeholder for the path list when no path is selected: a bold title and a centred description
 * dimmed to 60% alpha.
 */
@Composable
internal fun EmptyFoldersState() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 32.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.clean_folders_no_paths),
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
        )
        Text(
            text = stringResource(R.string.clean_folders_no_paths_description),
            color = Color.White.copy(alpha = 0.6f),
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * onBack serves both system back, through BackHandler, and the header's back button; the default
 * view model comes from Hilt for the current navigation destination.
 */
@Composable
fun QuickDeleteScreen(
    viewModel: AppSearchViewModel = hiltViewModel(),
    onBack: () -> Unit,
) {
    val context = LocalContext.current
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so
    // updates arriving then show only once the screen is started again.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val snackbarHostState = remember { SnackbarHostState() }

    BackHandler(onBack = onBack)

    // The picker returns a tree URI, or null when cancelled, in which case nothing happens.
    val folderPickerLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.OpenDocumentTree()
    ) { uri ->
        if (uri != null) {
            val flags = (android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION or
                android.content.Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            // A failed persistable grant is ignored, so the path is still resolved and added, but
            // access may not outlast the process.
            try {
                context.contentResolver.takePersistableUriPermission(uri, flags)
            } catch (_: Exception) {
            }

            val path = app.utils.PathUtils.getPathFromTreeUri(context, uri)
            // Only a non-null, non-empty resolved path reaches addCustomPath, the same call the
            // typed input uses.
            if (!path.isNullOrEmpty()) {
                viewModel.addCustomPath(path)
            }
        }
    }

    // The effect is keyed on the result, so each new result runs it once, and the only action
    // taken is clearing it again.
    if (uiState.deleteResult != null) {
        val result = uiState.deleteResult!!
        androidx.compose.runtime.LaunchedEffect(result) {
            viewModel.clearDeleteResult()
        }
    }

    if (uiState.scanError != null) {
        val error = uiState.scanError!!
        // showSnackbar suspends until the snackbar is dismissed or times out, so the error is
        // cleared only after it has been shown; a different error restarts the effect.
        androidx.compose.runtime.LaunchedEffect(error) {
            snackbarHostState.showSnackbar(error)
            viewModel.clearScanError()
        }
    }

    if (uiState.showDeleteConfirmation) {
        // totalFiles counts only selected extensions present in fileExtensions, e.g. jpg with 10
        // files and png with 5 with {jpg} selected gives 10 files and a count of 1.
        val selectedExtData = uiState.fileExtensions.filter { it.extension in uiState.selectedExtensions }
        val totalFiles = selectedExtData.sumOf { it.fileCount }
        val selectedCount = uiState.selectedExtensions.size
        // The dialog stays up exactly as long as showDeleteConfirmation is true; this screen never
        // hides it itself.
        DeleteConfirmationDialog(
            totalFiles = totalFiles,
            selectedExtensionCount = selectedCount,
            onConfirm = { viewModel.confirmDeletion() },
            onDismiss = { viewModel.dismissDeleteConfirmation() },
        )
    }

    if (uiState.showEmptyFolderConfirmation) {
        EmptyFolderConfirmationDialog(
            folderCount = uiState.emptyFolderCount,
            onConfirm = { viewModel.confirmDeleteEmptyFolders() },
            onDismiss = { viewModel.dismissEmptyFolderConfirmation() },
        )
    }

    // Lets scrolling inside this Compose content be passed on to a View-based scrolling parent
    // when it is hosted in one.
    val nestedScrollConnection = rememberNestedScrollInteropConnection()

    Scaffold(
        topBar = {
            FolderScreenHeader(
                title = stringResource(R.string.mass_delete),
                onBack = onBack,
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = backgroundColor(),
    ) { paddingValues ->
        val listState = rememberLazyListState()

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .nestedScroll(nestedScrollConnection),
        ) {
            // weight(1f) gives the list the height left over after the action bar and overlay
            // below it, and the bottom padding adds 150dp of scroll room after the last item.
            LazyColumn(
                modifier = Modifier.fillMaxWidth().weight(1f),
                state = listState,
                contentPadding = androidx.compose.foundation.layout.PaddingValues(
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 150.dp,
                ),
            ) {
                item {
                    Spacer(Modifier.height(8.dp))
                    FolderSectionTitle(stringResource(R.string.selected_paths))
                    Spacer(Modifier.height(8.dp))
                }

                item {
                    MassDeletePathInputRow(
                        onAdd = { viewModel.addCustomPath(it) },
                        onPickFolder = { folderPickerLauncher.launch(null) },
                    )
                }

                item { Spacer(Modifier.height(8.dp)) }

                // Path rows and the count line appear only with at least one path, and rows cannot
                // be removed while a deletion runs.
                if (uiState.selectedPaths.isEmpty()) {
                    item { EmptyFoldersState() }
                } else {
                    items(uiState.selectedPaths) { path ->
                        SelectedFolderRow(
                            title = path,
                            onRemove = { viewModel.removeSelectedPath(path) },
                            enabled = !uiState.isDeleting,
                        )
                    }

                    item { Spacer(Modifier.height(12.dp)) }
                    item {
                        Text(
                            text = stringResource(R.string.selected_paths_count, uiState.selectedPaths.size),
                            color = Color.White.copy(alpha = 0.7f),
                            fontSize = 14.sp,
                            modifier = Modifier.padding(vertical = 4.dp),
                        )
                    }
                    item { Spacer(Modifier.height(4.dp)) }
                }

                // The empty-folder button needs at least one path, while the list of found empty
                // folders depends only on emptyFolders.
                if (uiState.selectedPaths.isNotEmpty()) {
                    item { DeleteEmptyFoldersButton(viewModel = viewModel) }
                    item { Spacer(Modifier.height(12.dp)) }
                }

                if (uiState.emptyFolders.isNotEmpty()) {
                    item { EmptyFoldersList(viewModel = viewModel) }
                    item { Spacer(Modifier.height(12.dp)) }
                }

                item {
                    SectionHeader(
                        title = stringResource(R.string.extension_browser),
                        count = uiState.fileExtensions.size,
                        selectedCount = uiState.selectedExtensions.size,
                    )
                }

                // Scanning takes priority, so any earlier extensions are hidden until the scan
                // ends, and the empty state appears only after a scan found nothing.
                if (uiState.isScanning) {
                    item { ExtensionListScanningState() }
                } else if (uiState.fileExtensions.isEmpty()) {
                    item { ExtensionListEmptyState() }
                } else {
                    // Rows are disabled whenever a deletion is in progress.
                    items(uiState.fileExtensions) { ext ->
                        ExtensionRow(
                            extension = ext,
                            isSelected = ext.extension in uiState.selectedExtensions,
                            onToggle = { viewModel.toggleExtension(ext.extension) },
                            enabled = !(uiState.isScanning || uiState.isDeleting),
                        )
                    }
                }

                // The preview, like the action bar, needs both known extensions and a selection.
                if (uiState.fileExtensions.isNotEmpty() && uiState.selectedExtensions.isNotEmpty()) {
                    item { FilePreviewSection(viewModel = viewModel) }
                }
            }

            // The bar sits outside the list so it stays visible while scrolling; it is hidden
            // during deletion and only asks for confirmation rather than deleting.
            if (uiState.fileExtensions.isNotEmpty() && uiState.selectedExtensions.isNotEmpty() && !uiState.isDeleting) {
                MassDeleteActionBar(
                    selectedCount = uiState.selectedExtensions.size,
                    onDelete = { viewModel.requestDeleteConfirmation() },
                )
            }

            // Shown only while deleting, which is exactly when the action bar above is hidden, so
            // the two never appear together.
            if (uiState.isDeleting) {
                DeletingOverlay()
            }
        }
    }
}
