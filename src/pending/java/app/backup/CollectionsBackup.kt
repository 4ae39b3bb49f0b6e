/*
 * Reads backed-up collection entries from source and runs backup steps that log ordinary failures
 * instead of throwing. readCollection returns the collectionId only for a SavedCollectionKey, and
 * logs and returns null for anything else. backupStep rethrows CancellationException so coroutine
 * cancellation still propagates, and returns fallback for any other exception.
 */
package app.backup

import android.util.Log
import java.util.concurrent.CancellationException

internal class CollectionsBackup {
    private lateinit var source: ResetHandler

    suspend fun readCollection(key: String): Long? =
        when (val value = source.lookup(key)) {
            is SavedCollectionKey -> value.collectionId
            else -> {
                Log.w("CollectionsBackup", "Skipped a backed up collection: $value")
                null
            }
        }

    suspend fun backupStep(
        fallback: Unit,
        block: suspend () -> Unit,
    ): Unit =
        try {
            block()
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            Log.w("CollectionsBackup", "Collections backup step failed", error)
            fallback
        }
}
