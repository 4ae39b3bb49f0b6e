package app.library4

import androidx.room.util.performSuspending
import app.library2.SourceDao
import app.library2.SourceEntity

/**
 * The library's sources as its callers reach them: registers a folder path or tree URI as a source
 * once and hands back the source's id.
 */
class GameLibraryRepository(val sourceDao: SourceDao) {

    /**
     * The id of the source stored under treeUri; when none is, a source with this display path and
     * volume id is stored first. The lookup and the insert run in one transaction, so two callers
     * cannot store the same tree twice. A new source has no persisted grant recorded yet.
     */
    suspend fun getOrCreateGameId(treeUri: String, displayPath: String, volumeId: String?): Long =
        performSuspending(sourceDao.db, false, true) { connection ->
            val existing = connection.prepare("SELECT id FROM sources WHERE treeUri = ? LIMIT 1").use { statement ->
                statement.bindText(1, treeUri)
                if (statement.step()) statement.getLong(0) else null
            }
            existing ?: sourceDao.insertAdapterOfSourceEntity.insertAndReturnId(
                connection,
                SourceEntity(treeUri = treeUri, displayPath = displayPath, volumeId = volumeId, hasPersistedGrant = false)
            )
        }
}
