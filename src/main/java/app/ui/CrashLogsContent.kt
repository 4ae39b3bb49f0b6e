/*
 * Builds the crash logs screen from state its caller owns and passes in. SuspendTask fills logs
 * and then clears the loading flag. CrashLogsContent reads those two states to show a spinner, an
 * empty message or the list, and opens the details and clear-all dialogs through two
 * HapticSelectionState holders. Every deletion runs on the IO dispatcher before logs is updated on
 * the caller's scope, so the list follows the files on disk. CrashLogDetailsDialog and the Clear*
 * pieces are the parts of those dialogs.
 */
package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.actions.jarnCrashLogs
import app.crashlogs.CrashLogListItem
import app.model.CrashLog
import app.scroll.HapticSelectionState
import brian.home.R
import crashlog.CrashLogger
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// The crash logs screen's parts that no other file defines, as CrashLogsScreen calls them: the crash files
// that CrashLogger writes, listed newest first, one opened in full, one or all deleted.

@Composable
fun ClearTitle() = Text(stringResource(R.string.crash_logs_clear_all_dialog_title))

/**
 * The count is the message's format argument, so the dialog can say how many logs will go.
 */
@Composable
fun ClearText(count: Int) = Text(stringResource(R.string.crash_logs_clear_all_dialog_message, count))

@Composable
fun ClearConfirmButton(onConfirm: () -> Unit) = TextButton(onConfirm) { Text(stringResource(R.string.crash_logs_clear_all_confirm)) }

@Composable
fun ClearDismissButton(onDismiss: () -> Unit) = TextButton(onDismiss) { Text(stringResource(R.string.crash_logs_clear_all_cancel)) }

/** Reads the crash files off the main thread into [logs]; the load ends [isLoading]. */
suspend fun SuspendTask(isLoading: MutableState<Boolean>, logs: MutableState<List<CrashLog>>) {
    // The read runs on the IO dispatcher and the result is written back on the caller's context.
    // logs is filled before isLoading clears, so the list is already in place when the body stops
    // showing the spinner.
    logs.value = withContext(Dispatchers.IO) { jarnCrashLogs() }
    isLoading.value = false
}

/** Deletes every crash file, empties [logs] and closes the confirmation [menuDialog]. */
fun clearAllCrashLogs(scope: CoroutineScope, menuDialog: HapticSelectionState, logs: MutableState<List<CrashLog>>) {
    scope.launch {
        // Every file in the crash directory is removed. With no appContext nothing is deleted, yet
        // the steps below still empty the list and close the dialog.
        withContext(Dispatchers.IO) { CrashLogger.appContext?.let { CrashLogger.crashDir(it).listFiles()?.forEach(File::delete) } }
        logs.value = emptyList()
        // The dialog closes only after the delete has finished, because this is the last step of
        // the launched coroutine.
        menuDialog.close()
    }
}

/**
 * The screen's body: back, title, report-issue and clear-all over the logs; a tap on one opens it in [detailsDialog],
 * its delete button removes its file.
 */
@Composable
fun CrashLogsContent(
    innerPadding: PaddingValues,
    onBack: () -> Unit,
    logs: MutableState<List<CrashLog>>,
    isLoading: MutableState<Boolean>,
    detailsDialog: HapticSelectionState,
    menuDialog: HapticSelectionState,
    scope: CoroutineScope,
    reportIssueUrl: String,
    context: Context,
) {
    Column(Modifier.fillMaxSize().padding(innerPadding)) {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onBack) { Text(stringResource(R.string.settings_back_button)) }
            Text(stringResource(R.string.crash_logs_title), Modifier.weight(1f), color = Color.White, fontSize = 22.sp)
            // Any exception from starting the view activity, such as there being no app that can
            // open the link, is caught, and the tap then does nothing.
            TextButton({ runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(reportIssueUrl))) } }) {
                Text(stringResource(R.string.crash_logs_report_issue))
            }
            // Clear-all shows only while there is at least one log, and it opens the confirmation
            // dialog with no payload.
            if (logs.value.isNotEmpty()) TextButton({ menuDialog.open(null) }) { Text(stringResource(R.string.crash_logs_clear_all)) }
        }
        when {
            // Loading is checked first, so neither the empty message nor the list shows until
            // SuspendTask has run.
            isLoading.value -> CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally).padding(32.dp))
            logs.value.isEmpty() -> Column(Modifier.fillMaxWidth().padding(32.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(stringResource(R.string.crash_logs_empty_title), color = Color.White, fontSize = 24.sp)
                Text(stringResource(R.string.crash_logs_empty_description), color = Color.White.copy(alpha = 0.6f), fontSize = 14.sp)
            }
            else -> LazyColumn(
                Modifier.fillMaxWidth().padding(horizontal = 32.dp),
                contentPadding = PaddingValues(vertical = 8.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // File names are the item keys, so each one must be unique within the list.
                items(logs.value, key = { it.fileName }) { log ->
                    CrashLogListItem(app.jingle.model.CrashLog(log.fileName, log.timestamp, log.content, log.preview), { detailsDialog.open(log) }, {
                        // The delete button removes the file on IO, then drops this entry from
                        // logs. List minus removes only the first element equal to the log.
                        scope.launch {
                            withContext(Dispatchers.IO) { File(CrashLogger.crashDir(context), log.fileName).delete() }
                            logs.value = logs.value - log
                        }
                    })
                }
            }
        }
    }
}

/** A crash log in full; copy puts its text on the clipboard. */
@Composable
fun CrashLogDetailsDialog(log: CrashLog, onSelectionConsumed: (() -> Unit)?, onDismiss: () -> Unit) {
    // The context is read here because the copy button's click handler runs outside composition.
    val context = LocalContext.current
    // Both ways of dismissing call onSelectionConsumed first, when it is given, and then
    // onDismiss.
    AlertDialog(
        onDismissRequest = { onSelectionConsumed?.invoke(); onDismiss() },
        title = { Text(stringResource(R.string.crash_logs_detail_title)) },
        text = {
            Text(log.content, Modifier.heightIn(max = 480.dp).verticalScroll(rememberScrollState()), fontFamily = FontFamily.Monospace, fontSize = 12.sp)
        },
        confirmButton = {
            TextButton({
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clip carries the log's full text under the file name as its label, and the
                // toast confirms the copy.
                clipboard.setPrimaryClip(ClipData.newPlainText(log.fileName, log.content))
                Toast.makeText(context, R.string.crash_logs_copied_toast, Toast.LENGTH_SHORT).show()
            }) { Text(stringResource(R.string.crash_logs_detail_copy, log.fileName, log.preview)) }
        },
        dismissButton = { TextButton({ onSelectionConsumed?.invoke(); onDismiss() }) { Text(stringResource(R.string.crash_logs_detail_close)) } },
    )
}
