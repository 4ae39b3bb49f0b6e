package app.keyboard

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.update.ApkVariant
import config.ConfigStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.sync.withLock
import androidx.compose.foundation.MutatePriority

/**
 * Downloads the APK of [variant] on the IO dispatcher and reports progress and result through the given states.
 */
suspend fun runUpdateDownload(
    context: Context,
    variant: ApkVariant,
    onDone: () -> Unit,
    progressState: androidx.compose.runtime.MutableIntState,
    downloadedBytesState: androidx.compose.runtime.MutableLongState,
    totalBytesState: androidx.compose.runtime.MutableLongState,
    errorMessageState: MutableState<String?>,
    statusState: MutableState<DownloadStatus>,
    errorState: MutableState<String>
) {
    // Falls back to a fixed name when the variant's name is blank, so the download always has a
    // target file name.
    val fileName = variant.fileName.ifBlank { "update.apk" }
    val flow = FlagFlowFactory.createDownloadFlow(variant.downloadUrl, context, fileName)
    val collector = DownloadStateCollector(
        onDone = onDone,
        progressState = progressState,
        downloadedBytesState = downloadedBytesState,
        totalBytesState = totalBytesState,
        errorMessageState = errorMessageState,
        statusState = statusState,
        errorState = errorState
    )
    // flowOn moves only the upstream download onto IO. The collector still runs in the caller's
    // context, which is where the Compose states are written.
    flow.flowOn(Dispatchers.IO).collect(collector)
}

/**
 * Loads an image with [loader] and shows a toast for success or failure.
 */
suspend fun fetchJingleArt(
    loader: app.launcher4.JingleLoader,
    name: String,
    uri: Uri,
    context: Context,
    successMessage: String,
    onSuccess: () -> Unit,
    onFailure: () -> Unit,
    failureMessage: String,
    errorState: MutableState<Boolean>
) {
    loader.loadImage(name, uri).let { result ->
        when {
            result.isFailure -> {
                Toast.makeText(context, failureMessage, Toast.LENGTH_SHORT).show()
            }
            else -> {
                Toast.makeText(context, successMessage, Toast.LENGTH_SHORT).show()
                errorState.value = true
                onSuccess()
                onFailure()
            }
        }
    }
}

/**
 * Imports a config JSON from URI and shows status toast.
 */
suspend fun importConfigFromUri(
    context: Context,
    uri: Uri,
    store: ConfigStore,
    successMessage: String,
    failureMessage: String
) {
    // If the resolver cannot open the URI, this returns quietly and shows neither toast.
    val inputStream = context.contentResolver.openInputStream(uri) ?: return
    // use closes the stream even when the import throws.
    inputStream.use { stream ->
        val imported = store.importConfigJson(stream)
        val message = if (imported.isSuccess) successMessage else failureMessage
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}

/**
 * Runs [block] on [receiver] while holding the runner's lock and returns its result.
 * The token registered for the current job is cleared again when the block ends.
 */
suspend fun <T, R> runExclusive(
    priority: MutatePriority,
    runner: w.u1_2,
    block: suspend T.() -> R,
    receiver: T
): R = coroutineScope {
    // coroutineScope always provides a Job, so the non-null assertion holds. The token is
    // registered before waiting on the lock, not after acquiring it.
    val token = w.t1_2(priority, coroutineContext[Job]!!)
    w.u1_2.a(runner, token)
    runner.b.withLock {
        try {
            receiver.block()
        } finally {
            // compareAndSet clears the slot only while it still holds this token, so a token that
            // another call registered meanwhile stays in place.
            runner.a.compareAndSet(token, null)
        }
    }
}
