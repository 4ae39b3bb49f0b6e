/*
 * Shows a quick-delete screen driven by the view model's refreshFlow state. A folder picker passes
 * the chosen tree URI to the view model. State flags open confirmation dialogs, and one-shot
 * delete results and scan errors appear as snackbars before being cleared. The layout is a
 * Scaffold with a top bar and a snackbar host, and the body is handed to QuickDeleteContent along
 * with the state, view model, launcher and context.
 */
package app.ui.screens

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel

import app.home.PackageListViewModel
import app.ui.dialogs.DeleteEmptyFoldersConfirmationDialog
import app.ui.dialogs.DeleteFilesConfirmationDialog
import app.ui.theme.screenBackgroundColor
import jr.brian.home.R

/**
 * Recomposes on every state emission, and onBack is reached both from the system back gesture and
 * from the top bar.
 */
@Composable
fun QuickDeleteScreen(viewModel: PackageListViewModel = hiltViewModel(), onBack: () -> Unit) {
    val context = LocalContext.current
    val state by viewModel.refreshFlow.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }

    BackHandler(onBack = onBack)

    // Opens the system folder picker; a cancelled pick returns a null URI and is ignored, so the
    // view model only ever gets a chosen folder.
    val launcher = rememberLauncherForActivityResult(contract = ActivityResultContracts.OpenDocumentTree()) { uri ->
        if (uri != null) {
            viewModel.launchIfNotEmpty(context, uri)
        }
    }

    val deleteResult = state.deleteResult
    if (deleteResult != null) {
        // Show the deletion result once, then clear it
        LaunchedEffect(deleteResult) {
            snackbarHostState.showSnackbar(deleteResult.displayText)
            // showSnackbar suspends until the snackbar is dismissed or times out, so the result is
            // cleared only after it has left the screen.
            viewModel.clearDeleteResult()
        }
    }

    val errorText = state.scanError
    if (errorText != null) {
        // Show the error once, then clear it
        LaunchedEffect(errorText) {
            snackbarHostState.showSnackbar(errorText)
            viewModel.clearScanError()
        }
    }

    if (state.showDeleteConfirmation) {
        // Counts only files whose extension is selected, so with jpg selected, 3 jpg files and 5
        // png files, the count is 3.
        val selectedFileCount = state.fileExtensions
            .filter { it.extension in state.selectedExtensions }
            .sumOf { it.fileCount }
        DeleteFilesConfirmationDialog(
            selectedFileCount,
            state.selectedExtensions.size,
            { viewModel.deleteSelectedFiles() },
            { viewModel.dismissDeleteConfirmation() },
        )
    }
    if (state.showEmptyFolderConfirmation) {
        DeleteEmptyFoldersConfirmationDialog(
            state.emptyFolderCount,
            { viewModel.deleteEmptyFolders() },
            { viewModel.dismissEmptyFolderConfirmation() },
        )
    }

    // Lets scrolling in the content cooperate with a scrolling parent from the View system.
    val nestedScrollConnection = rememberNestedScrollInteropConnection()

    Scaffold(
        topBar = { QuickDeleteTopBar(onBack = onBack) },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = screenBackgroundColor(),
    ) { paddingValues ->
        QuickDeleteContent(
            paddingValues = paddingValues,
            nestedScrollConnection = nestedScrollConnection,
            folderPickerLauncher = launcher,
            state = state,
            viewModel = viewModel,
            context = context,
        )
    }
}
