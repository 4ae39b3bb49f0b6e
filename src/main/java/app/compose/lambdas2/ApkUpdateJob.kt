/*
 * Downloads a release APK and writes its progress into Compose state holders, and separately
 * imports a settings JSON from a content URI. invoke hands the constructor's values to
 * downloadUpdate, which builds an ApkDownloader, runs its flow on the IO dispatcher and lets a
 * DownloadStateCollector write each emission into the states and run the callback. installFromUri
 * stands apart: it opens the URI, feeds the stream to the config store's import and toasts the
 * outcome.
 */
package app.compose.lambdas2

import android.content.Context
import android.net.Uri
import android.widget.Toast

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

import config.ConfigStore as SettingsSyncer

import app.home.tasks.ApkDownloader
import app.home.tasks.ReleaseAsset

import app.keyboard.DownloadStateCollector

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn


/**
 * The update dialog's download, launched as a coroutine's block: [targetAsset] is downloaded and its
 * progress, file and failure reach the dialog's states ([attempts] the percentage, [totalSize] the
 * bytes so far, [size] the file's size, [state] the file, [reason] the dialog's state,
 * [coroutineScope] the failure's message); [onInstalled] runs once the file is complete.
 */
internal class ApkUpdateJob(
    private val context: Context,
    private val targetAsset: ReleaseAsset,
    private val onInstalled: () -> Unit,
    private val attempts: MutableIntState,
    private val totalSize: MutableLongState,
    private val size: MutableLongState,
    private val state: MutableState<*>,
    private val reason: MutableState<*>,
    private val coroutineScope: MutableState<*>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Forwards the fields by position, so attempts becomes progress, totalSize downloadedBytes,
     * size totalBytes, state downloadState, reason resultState and coroutineScope errorState;
     * reordering either list silently changes which state gets which value.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        downloadUpdate(context, targetAsset, onInstalled, attempts, totalSize, size, state, reason, coroutineScope)

    suspend fun installFromUri(
        context: Context,
        uri: Uri,
        settingsSyncer: SettingsSyncer,
        successMessage: String,
        failureMessage: String,
    ) {
        // A null stream ends the call with no import and no toast.
        val input = context.contentResolver.openInputStream(uri) ?: return
        // use closes the stream even if the import throws.
        input.use {
            val result = settingsSyncer.importConfigJson(it)
            val message = if (result.isSuccess) successMessage else failureMessage
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

    suspend fun downloadUpdate(
        context: Context,
        apkInfo: ReleaseAsset,
        callback: () -> Unit,
        progress: MutableIntState,
        downloadedBytes: MutableLongState,
        totalBytes: MutableLongState,
        downloadState: MutableState<*>,
        resultState: MutableState<*>,
        errorState: MutableState<*>,
    ) {
        // A name that is empty or only whitespace, such as "  ", becomes "update.apk".
        val safeFileName = if (apkInfo.fileName.isBlank()) "update.apk" else apkInfo.fileName
        val apkDownloader = ApkDownloader(apkInfo.url, context, safeFileName)
        val flow = apkDownloader.downloadApk()
        // flowOn moves only the upstream download to IO; collect runs in the caller's context, so
        // the collector's state writes stay there, and the call suspends until the flow completes.
        flow.flowOn(Dispatchers.IO).collect(
            DownloadStateCollector(
                callback,
                progress,
                downloadedBytes,
                totalBytes,
                downloadState,
                resultState,
                errorState,
            )
        )
    }
}
