/*
 * Shows the crash-log screen: a remembered coroutine block fills the log list and loading flag, a
 * Scaffold lays out the content, and either a detail view for the selected log or a confirmation
 * dialog for clearing all logs is drawn on top. Two dialog handles track which overlay is open.
 * The clear action gets the coroutine scope, the clear-all handle and the log state.
 */
@file:JvmName("CrashLogsScreenKt")

package app.ui.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.CoroutineBlock
import app.actions.ScreenAction
import app.model.CrashLog
import app.theme.getOledBackgroundColor
import app.theme.getOledCardColor
import ui.crashlogs.CrashLogDetailView
import app.esde.rememberDialogState

/**
 * Dismissing the dialog and pressing Cancel both call onDismiss; only Clear All calls onConfirm,
 * and the message includes count.
 */
@Composable
fun ClearAllCrashLogsDialog(count: Int, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    val cardColor = getOledCardColor()
    val cardShape = RoundedCornerShape(16.dp)
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onConfirm) {
                Text("Clear All")
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text("Cancel")
            }
        },
        title = { Text("Clear All Crash Logs") },
        text = { Text("Delete all $count crash logs?") },
        shape = cardShape,
        containerColor = cardColor,
    )
}

@Composable
fun CrashLogsScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val dialogHandle = rememberDialogState()
    val listStateHandle = rememberDialogState()
    val crashLogsState: MutableState<List<CrashLog>> = remember { mutableStateOf(emptyList()) }
    val isLoadingState = remember { mutableStateOf(true) }
    // The block is remembered and LaunchedEffect is keyed on Unit, so loading runs once when the
    // screen enters composition, not on each recomposition.
    val loadingLambda = remember { CoroutineBlock(isLoadingState, crashLogsState, null, 28) }
    LaunchedEffect(Unit, loadingLambda)
    BackHandler(onBack = onBack)

    val backgroundColor = getOledBackgroundColor()

    Scaffold(containerColor = backgroundColor) { innerPadding ->
        CrashLogsContent(
            innerPadding = innerPadding,
            onBack = onBack,
            detailDialog = dialogHandle,
            coroutineScope = coroutineScope,
            context = context,
            clearAllDialog = listStateHandle,
            crashLogs = crashLogsState,
            isLoading = isLoadingState,
        )
    }

    // The detail view appears only when an item is selected and its handle is open; a selection
    // left behind after closing draws nothing.
    val selectedCrashLog: CrashLog? = dialogHandle.selectedItem as CrashLog?
    when (selectedCrashLog) {
        null -> Unit
        else -> {
            if (dialogHandle.isOpen()) {
                // Remembering the bound close reference, keyed on the handle, keeps the callback
                // the same across recompositions.
                val onDismiss = remember(dialogHandle) { dialogHandle::close }
                CrashLogDetailView(selectedCrashLog, null, onDismiss)
            }
        }
    }

    if (listStateHandle.isOpen()) {
        // The count comes from the current list state, so the dialog text matches the list on
        // screen.
        val crashLogCount = crashLogsState.value.size
        val onDismiss = remember(listStateHandle) { listStateHandle::close }
        // The confirm action is rebuilt only when the scope or the handle changes, and it also
        // receives the crash-log state.
        val onConfirm = remember(coroutineScope, listStateHandle) {
            ScreenAction(27).apply {
                first = coroutineScope
                third = listStateHandle
                second = crashLogsState
            }
        }
        ClearAllCrashLogsDialog(crashLogCount, onDismiss, onConfirm)
    }
}
