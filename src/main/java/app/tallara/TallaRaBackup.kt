package app.tallara

import android.content.Context
import android.util.Log
import app.library2.PlaySessionStore
import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class TallaRaBackup(
    context: Context,
    val database: PlaySessionStore,
) {
    val reader: () -> List<BackedUpPlayStat> = AppIconImageArgs(context)::read
    val writer: (List<BackedUpPlayStat>) -> Unit = AppIconImageArgs(context)::write
    val mutex = Mutex()

    // Stats of games the database knows are merged into it; the others stay in the backup file.
    suspend fun mergeIntoDatabase(stats: List<BackedUpPlayStat>) {
        // A stat is known when its system id and relative path pair match a game in the database.
        val knownKeys = database.getGameKeys().mapTo(HashSet()) { it.systemId to it.relativePath }
        val (known, remaining) = stats.partition { (it.systemId to it.relativePath) in knownKeys }
        if (known.isNotEmpty()) {
            database.insertEntries(known)
        }
        // The file is rewritten even when nothing remains, so merged stats leave it.
        writer(remaining)
    }

    suspend fun runBackupStep(default: Unit, block: suspend () -> Unit): Unit = try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.w("TallaRaBackup", "Play totals backup step failed", e)
        default
    }

    /** Returns once no locked read or write of the backup runs. */
    suspend fun awaitIdle() = mutex.withLock {}
}
