/*
 * Shows the crash log list in a themed scaffold and can show two dialogs over it: details for the
 * selected log, and a confirmation for clearing every log. The list and loading flag live in
 * remembered state that a one-time load fills. The content, the clear action and the dialog count
 * all read that same state, while two dialog states decide which dialog is shown.
 */
package app.ui

import androidx.activity.compose.BackHandler
import app.esde.rememberDialogState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.feed.ThemeColors
import app.model.CrashLog as CrashLogs
import androidx.compose.foundation.shape.RoundedCornerShape
import brian.home.R

/**
 * Asks the user to confirm clearing the logs, and its body receives how many would be removed;
 * tapping outside the dialog and pressing the dismiss button both call onDismiss.
 */
@Composable
fun ClearAllCrashLogsDialog(
    count: Int,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    val shape16dp = RoundedCornerShape(16.dp)
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { ClearTitle() },
        text = { ClearText(count) },
        confirmButton = { ClearConfirmButton(onConfirm) },
        dismissButton = { ClearDismissButton(onDismiss) },
        shape = shape16dp,
        containerColor = ThemeColors.dialogColor(),
    )
}

@Composable
fun CrashLogsScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    val reportIssueUrl = stringResource(R.string.crash_logs_report_issue_url)
    val scope = rememberCoroutineScope()
    val detailsDialog = rememberDialogState()
    val menuDialog = rememberDialogState()
    // Kept in remembered state so they survive recomposition; the load, the content and the clear
    // action all share these same state objects.
    val logs = remember { mutableStateOf<List<CrashLogs>>(emptyList()) }
    val isLoading = remember { mutableStateOf(true) }

    // Keyed on Unit, so the load runs once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        SuspendTask(isLoading, logs)
    }

    BackHandler(onBack = onBack)

    val bgColor = ThemeColors.backgroundColor()
    Scaffold(containerColor = bgColor) { innerPadding ->
        CrashLogsContent(
            innerPadding = innerPadding,
            onBack = onBack,
            logs = logs,
            isLoading = isLoading,
            detailsDialog = detailsDialog,
            menuDialog = menuDialog,
            scope = scope,
            reportIssueUrl = reportIssueUrl,
            context = context,
        )
    }

    val selected = detailsDialog.selectedItem as CrashLogs?
    
    if (selected != null && detailsDialog.isOpen()) {
        CrashLogDetailsDialog(
            log = selected,
            onSelectionConsumed = null,
            onDismiss = detailsDialog::close,
        )
    }

    if (menuDialog.isOpen()) {
        // The size is read at composition, so the count matches the list that is shown when the
        // dialog appears.
        val count = logs.value.size
        ClearAllCrashLogsDialog(
            count = count,
            onDismiss = menuDialog::close,
            onConfirm = { clearAllCrashLogs(scope, menuDialog, logs) },
        )
    }
}
