/*
 * Downloads one release file as a cold flow, so each collection starts a new download. The network
 * and file work run in the collector's coroutine context. The file is streamed in 64 KiB chunks,
 * and every chunk emits a Downloading state. The flow ends with either a Complete holding the file
 * or an Error holding a message.
 */
package app.home.tasks

import android.content.Context
import app.update.DownloadComplete
import app.update.DownloadError
import app.update.DownloadIdle
import app.update.DownloadState
import app.update.Downloading
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Downloads the release file at [url] into the app's cache (updates/[fileName], a folder the app's
 * FileProvider serves to the package installer), reporting the download as it goes: idle, then
 * progress in percent and bytes, then the finished file, or the failure's message.
 */
class ApkDownloader(private val url: String, private val context: Context, private val fileName: String) {
    fun downloadApk(): Flow<DownloadState> = flow {
        emit(DownloadIdle())
        // An existing file with this name is truncated when the output stream opens.
        val file = File(File(context.cacheDir, "updates").apply { mkdirs() }, fileName)
        val failure = try {
            val connection = URL(url).openConnection() as HttpURLConnection
            try {
                // A non-2xx status is turned into an IOException, so it ends as an Error such as
                // "HTTP 404".
                if (connection.responseCode !in 200..299) throw IOException("HTTP ${connection.responseCode}")
                // This is -1 when the server sends no length.
                val total = connection.contentLengthLong
                var done = 0L
                connection.inputStream.use { input ->
                    file.outputStream().use { output ->
                        val buffer = ByteArray(64 * 1024)
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            output.write(buffer, 0, read)
                            done += read
                            emit(Downloading().apply {
                                // For example, 500,000 of 2,000,000 bytes gives 25. An unknown
                                // length keeps progress at 0.
                                progress = if (total > 0) (done * 100 / total).toInt() else 0
                                downloadedBytes = done
                                totalBytes = total
                            })
                        }
                    }
                }
                // null marks success, and the catch below yields the failure message instead.
                null
            } finally {
                // Disconnects on both success and failure.
                connection.disconnect()
            }
        } catch (e: IOException) {
            // Removes the partial file. Only IOExceptions are caught here, and any other exception
            // ends the flow with an error.
            file.delete()
            e.message ?: e.toString()
        }
        emit(if (failure == null) DownloadComplete().apply { filePath = file } else DownloadError().apply { message = failure })
    }
}
