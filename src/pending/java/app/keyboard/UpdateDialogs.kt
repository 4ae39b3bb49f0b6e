/*
 * Shows an update-available dialog and starts the APK download it offers. The dialog composable
 * keeps the download status, percentage, byte counts and messages in remembered Compose state and
 * hands those holders to its content. startUpdateDownload takes the same kinds of holders. It
 * picks a variant, checks the install permission, sets the status to DOWNLOADING and launches
 * runUpdateDownload in the given scope, passing it the holders to update. When there is no variant
 * or its URL is blank, it opens the info URL instead and dismisses.
 */
@file:JvmName("UpdateDialogs")

package app.keyboard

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
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.DialogProperties
import app.update.ApkVariant
import app.update.InfoItem
import result.UpdateStatus as DownloadStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Update details dialog with download/install actions, progress, and error handling. */
@Composable
fun showUpdateAvailableDialog(
    info: InfoItem,
    title: String,
    onDismiss: () -> Unit,
    onViewDetails: () -> Unit,
    onSkip: () -> Unit,
    onLater: () -> Unit
) {
  val context = LocalContext.current
  val scope = rememberCoroutineScope()
  val downloadStatus = remember { mutableStateOf(DownloadStatus.INFO) }
  val progress = remember { mutableIntStateOf(0) }
  val downloadedBytes = remember { mutableLongStateOf(0L) }
  // Starts at the first variant's size, or 0 when there are no variants, so a total is known
  // before any download begins.
  val totalBytes = remember { mutableLongStateOf(info.variants.firstOrNull()?.size ?: 0L) }
  val errorMsg = remember { mutableStateOf<String?>(null) }
  val resultPayload = remember { mutableStateOf("") }
  val errorPayload = remember { mutableStateOf<String?>(null) }
  // Keyed on onDismiss, so a new callback rebuilds the wrapper instead of leaving a stale lambda
  // remembered.
  val ensureReset = remember(onDismiss) { ResetStateAction(onDismiss, downloadStatus) }
  // Rebuilt on each recomposition, so back press is blocked only while the status is DOWNLOADING.
  // Outside taps never dismiss.
  val properties =
      DialogProperties(
          dismissOnBackPress = downloadStatus.value != DownloadStatus.DOWNLOADING,
          dismissOnClickOutside = false,
          usePlatformDefaultWidth = false
      )
  // Dismiss requests go through ensureReset, while the raw onDismiss reaches the content as
  // onDone.
  DimmedDialog(onDismiss = ensureReset, properties = properties) {
    AboutContent(
        status = downloadStatus,
        info = info,
        title = title,
        onViewDetails = onViewDetails,
        onSkip = onSkip,
        onLater = onLater,
        context = context,
        onDone = onDismiss,
        errorState = errorPayload,
        scope = scope,
        progressState = totalBytes,
        downloadedState = downloadedBytes,
        totalState = progress,
        messageState = errorMsg,
        titleState = resultPayload
    )
  }
}

/** Start downloading and update UI/result state. */
fun startUpdateDownload(
    info: InfoItem,
    context: Context,
    onDismiss: () -> Unit,
    scope: CoroutineScope,
    downloadStatus: MutableState<DownloadStatus>,
    totalBytes: MutableLongState,
    onDone: () -> Unit,
    progress: MutableIntState,
    downloadedBytes: MutableLongState,
    errorMsg: MutableState<String?>,
    resultPayload: MutableState<String>,
    targetVariant: ApkVariant?
) {
  // An explicit target variant wins. Otherwise the first listed one is used, and the value is null
  // for an empty list.
  val variant = targetVariant ?: info.variants.firstOrNull()
  if (variant != null && variant.downloadUrl.isNotBlank()) {
    // Installing the downloaded APK needs the permission to request package installs
    if (!context.packageManager.canRequestPackageInstalls()) {
      downloadStatus.value = DownloadStatus.PERMISSION_REQUIRED
      // Returns before any size or coroutine work, so the dialog shows the permission state
      // instead of progress.
      return
    }
    // Resets the total to the chosen variant's size, which can differ from the first variant's
    // size used as the initial value.
    totalBytes.longValue = variant.size
    downloadStatus.value = DownloadStatus.DOWNLOADING
    // The coroutine belongs to the caller's scope, so it is cancelled when that scope is
    // cancelled.
    scope.launch {
      runUpdateDownload(
          context,
          variant,
          onDone,
          progress,
          downloadedBytes,
          totalBytes,
          errorMsg,
          downloadStatus,
          resultPayload
      )
    }
  } else {
    // This fallback leaves the status untouched and closes the dialog right after handing off the
    // URL.
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(info.url)))
    onDismiss()
  }
}
