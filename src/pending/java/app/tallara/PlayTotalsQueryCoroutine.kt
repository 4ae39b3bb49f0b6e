package app.tallara

import app.util2.groupAndMerge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Reads the play totals from the backup file and from the database under the backup lock and
 * merges them.
 */
internal class PlayTotalsQueryCoroutine(
    private val backup: TallaRaBackup
) {
    /**
     * The file is read and merged under the backup mutex, so a locked write cannot change it in
     * between.
     */
    suspend operator fun invoke(): List<BackedUpPlayStat> = backup.mutex.withLock {
        val fromFile = withContext(Dispatchers.IO) { backup.reader() }
        // Highest play count and play time per game, for games that were played at all
        val fromDatabase = backup.database.getPlayTotals()
        (fromDatabase + fromFile).groupAndMerge()
    }
}
