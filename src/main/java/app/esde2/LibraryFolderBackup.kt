/*
 * Holds the source store and the attempted-set provider that collectFolders reads, and runs backup
 * steps on the IO dispatcher.
 */
package app.esde2

import android.util.Log
import app.library2.SourceDao
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LibraryFolderBackup(
    val store: SourceDao,
    val attempted: () -> Set<String>,
) {
    /**
     * Logs the exception and returns fallback on any failure, but rethrows cancellation so the
     * caller still stops.
     */
    suspend fun <T> backupStep(fallback: T, block: suspend () -> T): T =
        try {
            withContext(Dispatchers.IO) { block() }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w(TAG, "Library folder backup step failed", e)
            fallback
        }

    companion object {
        private const val TAG = "LibraryFolderBackup"
    }
}
