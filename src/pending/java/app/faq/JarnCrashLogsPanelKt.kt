/*
 * Shows a device's saved crash logs as a list, opens one log in a reader, and asks for
 * confirmation before deleting one log or clearing them all. JarnCrashLogsPanel owns the shared
 * state: the loaded entries, the selected file name and two dialog flags. From that state it
 * chooses the reader or the list. Deleting or clearing updates the in-memory list and calls
 * CrashManager on the IO dispatcher. The reader's title comes from crashTimestamp, which formats
 * the entry's time for the device locale.
 */
@file:JvmName("JarnCrashLogsPanelKt")

package app.faq

import android.text.format.DateFormat
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.actions.DeviceStats
import app.faq.JarnCrashEntry as CrashEntry
import app.editor.JarnEmptyState
import app.dranenor.toolsInitialFocus
import brian.home.R
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Composable
internal fun JarnCrashLogsPanel(
    info: DeviceStats,
    onBack: () -> Unit,
    modifier: Modifier,
) {
    // Null means the logs have not loaded yet, which differs from an empty list after loading or
    // clearing.
    var crashes by remember { mutableStateOf<List<CrashEntry>?>(null) }
    // The selection is kept as a file name and matched against the current list, so removing that
    // entry falls back to the list view.
    var selectedFile by remember { mutableStateOf<String?>(null) }
    var showDeleteConfirm by remember { mutableStateOf(false) }
    var showClearAllConfirm by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()

    // Keyed on info, so a different stats object reloads the logs, with file access kept off the
    // main thread.
    LaunchedEffect(info) {
        crashes = withContext(Dispatchers.IO) {
            CrashManager.loadCrashFiles(info)
        }
    }

    // This is null while loading, when nothing is selected, or when the selected name is no longer
    // in the list.
    val selectedCrash = crashes?.find { it.fileName == selectedFile }

    val listFocus = remember { FocusRequester() }
    val readerFocus = remember { FocusRequester() }

    Box(modifier.fillMaxSize()) {
        if (selectedCrash != null) {
            CrashLogReader(
                selectedCrash,
                listFocus,
                { selectedFile = null },
                { showDeleteConfirm = true },
            )
        } else {
            CrashLogList(crashes, readerFocus, { selectedFile = it.fileName }, { showClearAllConfirm = true }, onBack)
        }

        // The dialog stays hidden once the selection is gone, even if the flag is still set.
        val shouldConfirmDelete = showDeleteConfirm && selectedCrash != null
        UtilityConfirmDialog(
            visible = shouldConfirmDelete,
            title = stringResource(R.string.calvivio_utilities_crash_delete_title),
            text = stringResource(R.string.calvivio_utilities_crash_delete_message),
            confirmLabel = stringResource(R.string.calvivio_utilities_delete),
            onConfirm = remember(selectedCrash, scope, info) {
                {
                    // Both flags are cleared before the deletion starts, so the reader closes at
                    // once and the dialog does not reappear.
                    showDeleteConfirm = false
                    selectedFile = null
                    // The lambda is remembered per selectedCrash, so this is the entry that was
                    // shown when the dialog was composed.
                    val crash = selectedCrash
                    if (crash != null) {
                        scope.launch(Dispatchers.IO) {
                            CrashManager.deleteCrash(info, crash.fileName)
                            // Only the deleted name is dropped from memory after deleteCrash
                            // returns, so the other files are not reloaded from disk.
                            crashes = crashes?.filterNot { it.fileName == crash.fileName }
                        }
                    }
                }
            },
            onDismiss = { showDeleteConfirm = false },
            focusRequester = if (selectedCrash != null) listFocus else null,
        )

        UtilityConfirmDialog(
            visible = showClearAllConfirm,
            title = stringResource(R.string.calvivio_utilities_crash_clear_title),
            text = stringResource(R.string.calvivio_utilities_crash_clear_message),
            confirmLabel = stringResource(R.string.calvivio_utilities_clear_all),
            onConfirm = remember(scope, info) {
                {
                    showClearAllConfirm = false
                    // The list is emptied before the IO call, so the empty state appears without
                    // waiting for the files to be removed.
                    crashes = emptyList()
                    scope.launch(Dispatchers.IO) {
                        CrashManager.clearAll(info)
                    }
                }
            },
            onDismiss = { showClearAllConfirm = false },
            // Focus returns to the list only while it is shown with entries
            focusRequester = if (selectedCrash == null && !crashes.isNullOrEmpty()) readerFocus else null,
        )
    }
}

@Composable
internal fun CrashLogList(
    crashes: List<CrashEntry>?,
    readerFocus: FocusRequester,
    onSelect: (CrashEntry) -> Unit,
    onDismiss: () -> Unit,
    onBack: () -> Unit,
) {
    val listFocus = remember { FocusRequester() }
    val listHostState = rememberLazyListState()

    // Initial focus is requested only when there are entries to focus.
    if (!crashes.isNullOrEmpty()) {
        toolsInitialFocus(listFocus)
    }

    UtilityLayer(
        onBack = onBack,
        overflowContent = remember(crashes) {
            // The overflow content is rebuilt only when the crashes list changes identity.
            crashOverflowProvider(crashes)
        },
        content2 = {
            CrashLogListContent(crashes, listHostState, onSelect, onDismiss, readerFocus, listFocus)
        },
    )
}

@Composable
internal fun CrashLogReader(
    crash: CrashEntry,
    listFocus: FocusRequester,
    onBack: () -> Unit,
    onDelete: () -> Unit,
) {
    val titlePrimary = crashTimestamp(crash.timestamp)
    val content = crash.content

    val overflowContent = remember(onDelete) {
        crashReaderOverflow(onDelete)
    }

    UtilityReader(titlePrimary, content, onBack, readerEnabled = true, initialFocus = listFocus, overflowContent = overflowContent)
}

/**
 * Both parameters are string resource ids, resolved here and shown centred in the full available
 * space.
 */
@Composable
internal fun CrashLogsMessage(title: Int, message: Int) {
    Box(
        Modifier.fillMaxSize(),
        Alignment.Center,
    ) {
        JarnEmptyState(stringResource(title), stringResource(message))
    }
}

@Composable
internal fun crashTimestamp(timestamp: Long): String {
    val context = LocalContext.current
    // Cached per context and timestamp. The value is read as milliseconds since the epoch and
    // rendered as the locale's medium date, a space, then the time in the user's 12- or 24-hour
    // format.
    return remember(context, timestamp) {
        val date = Date(timestamp)
        DateFormat.getMediumDateFormat(context).format(date) + " " + DateFormat.getTimeFormat(context).format(date)
    }
}
