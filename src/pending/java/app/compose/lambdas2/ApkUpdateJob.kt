package app.compose.lambdas2

import android.content.Context
import android.net.Uri
import android.widget.Toast

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

import app.config.SettingsSyncer

import app.home.tasks.ApkDownloader
import app.home.tasks.ReleaseAsset

import app.ui.components.DownloadStateCollector

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn

import androidx.compose.foundation.MutatePriority
import w.q1_2
import androidx.compose.foundation.MutatorMutex

internal class ApkUpdateJob {
    suspend fun installFromUri(
        context: Context,
        uri: Uri,
        settingsSyncer: SettingsSyncer,
        successMessage: String,
        failureMessage: String,
    ) {
        // If the resolver returns no stream, this returns silently and no toast is shown.
        val input = context.contentResolver.openInputStream(uri) ?: return
        // use closes the stream even if readJson throws. Such an exception propagates and shows no
        // toast.
        input.use {
            val result = settingsSyncer.readJson(it)
            val message = if (result.isSuccess) successMessage else failureMessage
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

    suspend fun <T, R> runInSession(
        priority: MutatePriority,
        session: MutatorMutex,
        body: suspend T.() -> R,
        receiver: T,
        scope: CoroutineScope,
    ): R {
        // The !! throws if the scope's context has no Job.
        val entry = q1_2(priority, scope.coroutineContext[Job]!!)
        MutatorMutex.a(session, entry)
        val mutex = session.b
        mutex.lock()
        try {
            try {
                return receiver.body()
            } finally {
                // session.a is cleared only while it still holds this entry. This runs before the
                // mutex is released.
                session.a.compareAndSet(entry, null)
            }
        } finally {
            mutex.unlock()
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
        // A blank name such as "  " becomes "update.apk".
        val safeFileName = if (apkInfo.fileName.isBlank()) "update.apk" else apkInfo.fileName
        val apkDownloader = ApkDownloader(apkInfo.url, context, safeFileName)
        val flow = apkDownloader.downloadApk()
        // flowOn moves only the download upstream to IO. The collector updates the state objects
        // in the caller's context.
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
