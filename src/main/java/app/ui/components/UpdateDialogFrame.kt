package app.ui.components

import android.content.Context
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.feed.ThemeColors
import app.home.tasks.ReleaseAsset
import app.home.tasks.UpdateInfo
import app.launcher4.UpdatePrefs
import app.scroll.HapticSelectionState
import kotlinx.coroutines.CoroutineScope
import result.UpdateStatus
import java.io.File

/**
 * The update dialog's content, as UpdateAvailableDialog hands it to its dialog: a card whose pane follows the
 * download's [state], picked by the AnimatedContent body (the class UpdateDialogContent) over the
 * dialog's states. [title] is the installed version; [onConfirm] closes the offer, [onCancel] skips the release,
 * [onInstalled] runs when the file is downloaded and [onDismiss] closes the dialog.
 */
fun UpdateDialogContent(
    title: String,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    onInstalled: () -> Unit,
    updateInfo: UpdateInfo,
    state: MutableState<UpdateStatus>,
    attempts: MutableIntState,
    transfer: MutableLongState,
    size: MutableLongState,
    file: MutableState<File?>,
    message: MutableState<String>,
    asset: MutableState<ReleaseAsset?>,
    context: Context,
    scope: CoroutineScope,
    onDismiss: () -> Unit,
): @Composable () -> Unit {
    // The body's fields in the order startDownload takes the states: the download's state, the file's size, the
    // percentage, the bytes so far, the file and the failure's message.
    val body = UpdateDialogContent().also {
        it.updateInfo = updateInfo
        it.versionName = title
        it.onDismiss = onConfirm
        it.context = context
        it.onAction = onDismiss
        it.scope = scope
        it.onConfirm = onInstalled
        it.onLater = onCancel
        it.assetState = asset
        it.pendingState = state
        it.totalBytes = size
        it.progress = attempts
        it.downloadedBytes = transfer
        it.extraState = file
        it.errorMessageState = message
    }
    return {
        Box(Modifier.fillMaxWidth(0.9f).clip(RoundedCornerShape(16.dp)).background(ThemeColors.backgroundColor()).padding(24.dp)) {
            AnimatedContent(targetState = state.value, label = "update") { status -> body.invoke(this, status, currentComposer, 0) }
        }
    }
}

/**
 * The update dialog over the release that [dialog] holds, while it is open, as the settings screen and
 * MainContent.kt show it: downloading the file records its version as downloaded, skipping records it as skipped.
 */
@Composable
fun UpdateDialogHost(dialog: HapticSelectionState, currentVersion: String) {
    val context = LocalContext.current
    val update = dialog.selectedItem as UpdateInfo? ?: return
    if (!dialog.isOpen) return
    UpdateAvailableDialog(update, currentVersion, dialog::close, dialog::close,
        { UpdatePrefs.saveDownloadedVersion(context, update.version) }, { UpdatePrefs.saveSkippedVersion(context, update.version); dialog.close() })
}

/** The state of an update dialog: closed, holding no release. */
@Composable
fun rememberUpdateDialog(): HapticSelectionState =
    remember { HapticSelectionState().apply { openState = mutableStateOf(false); itemState = mutableStateOf(null) } }
