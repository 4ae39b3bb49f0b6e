/*
 * Shows an update dialog whose download state lives in remembered holders created here and passed
 * to UpdateDialogContent, whose result becomes the DimmedDialog content. startDownload drives
 * those holders. It picks an asset, checks install permission, marks the state DOWNLOADING and
 * launches ApkUpdateJob in the dialog's coroutine scope with the same holders. While the state is
 * DOWNLOADING, both dismiss requests and back press are ignored. When no asset has a usable URL,
 * the release page opens in a browser instead.
 */
package app.ui.components

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import ui.components.dialog.DimmedDialog
import result.UpdateStatus as DownloadState
import app.compose.lambdas2.ApkUpdateJob
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.home.tasks.ReleaseAsset
import app.home.tasks.UpdateInfo

@Composable
fun UpdateAvailableDialog(
    updateInfo: UpdateInfo,
    title: String,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    onInstalled: () -> Unit,
    onCancel: () -> Unit,
) {
    val context = LocalContext.current
    val dialogScope =
        androidx.compose.runtime
            .rememberCoroutineScope()

    // Gather all dialog state up-front
    val downloadState = remember { mutableStateOf(DownloadState.INFO) }
    val downloadAttempts = remember { mutableIntStateOf(0) }
    val downloadProgress = remember { mutableLongStateOf(0L) }
    // Starts at the first asset's size, so a total is known before any download begins; with no
    // assets it is 0.
    val totalDownloadSize = remember { mutableLongStateOf(updateInfo.assets.firstOrNull()?.size ?: 0L) }
    val downloadedFile = remember { mutableStateOf<File?>(null) }
    val currentMessage = remember { mutableStateOf("") }
    val selectedAsset = remember { mutableStateOf<ReleaseAsset?>(null) }

    // Dismissal is ignored while a download is running
    val onDismissRequest =
        remember(onDismiss) {
            {
                // Reads the state only when invoked, so a lambda remembered just on onDismiss
                // still sees the current download state.
                if (downloadState.value != DownloadState.DOWNLOADING) {
                    onDismiss()
                }
            }
        }

    // Recomputed on every recomposition, so back press is enabled again as soon as the state
    // leaves DOWNLOADING.
    val canDismiss = downloadState.value != DownloadState.DOWNLOADING

    DimmedDialog(
        onDismissRequest = onDismissRequest,
        properties =
            androidx.compose.ui.window
                .DialogProperties(
                    dismissOnBackPress = canDismiss,
                    dismissOnClickOutside = false,
                    usePlatformDefaultWidth = false,
                ),
        content =
            UpdateDialogContent(
                title = title,
                onConfirm = onConfirm,
                onCancel = onCancel,
                onInstalled = onInstalled,
                updateInfo = updateInfo,
                state = downloadState,
                attempts = downloadAttempts,
                transfer = downloadProgress,
                size = totalDownloadSize,
                file = downloadedFile,
                message = currentMessage,
                asset = selectedAsset,
                context = context,
                scope = dialogScope,
                onDismiss = onDismiss,
            ),
    )
}

fun startDownload(
    updateInfo: UpdateInfo,
    context: Context,
    onDismiss: () -> Unit,
    scope: CoroutineScope,
    state: MutableState<DownloadState>,
    size: MutableLongState,
    onInstalled: () -> Unit,
    attempts: MutableIntState,
    totalSize: MutableLongState,
    file: MutableState<File?>,
    message: MutableState<String>,
    asset: ReleaseAsset?,
) {
    // An explicitly chosen asset wins; otherwise the first listed asset is used, or null when the
    // list is empty.
    val targetAsset = asset ?: updateInfo.assets.firstOrNull()
    if (targetAsset != null && !targetAsset.downloadUrl.isBlank()) {
        // Without permission to install packages, it only switches to PERMISSION_REQUIRED and
        // returns, leaving the size unchanged and launching no job.
        if (!context.packageManager.canRequestPackageInstalls()) {
            state.value = DownloadState.PERMISSION_REQUIRED
            return
        }
        // Size and DOWNLOADING are set before the job launches, so the dialog shows the expected
        // total and blocks dismissal from the start.
        size.longValue = targetAsset.size
        state.value = DownloadState.DOWNLOADING
        scope.launch(
            block =
                ApkUpdateJob(
                    context = context,
                    targetAsset = targetAsset,
                    onInstalled = onInstalled,
                    attempts = attempts,
                    totalSize = totalSize,
                    size = size,
                    state = file,
                    reason = state,
                    coroutineScope = message,
                ),
        )
    } else {
        // Fallback to browser when there is no asset or no valid download URL
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(updateInfo.url))
        context.startActivity(intent)
        // Closes the dialog after handing off to the browser, since nothing is downloaded on this
        // path.
        onDismiss()
    }
}
