package app.library4

import androidx.room.util.performSuspending
import app.library2.SourceDao
import app.library2.SourceEntity
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The library's sources as its callers reach them: registers a folder path or tree URI as a source
 * once and hands back the source's id, and removes a source with its games.
 */
class GameLibraryRepository(val sourceDao: SourceDao) {

    /** Whether a library scan runs; MediaFolderScanner lists the media folders again when it changes. */
    val running = MutableStateFlow(false)

    /** The media folders MediaFolderScanner listed last. */
    var directories: List<*> = emptyList<File>()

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

    /** Deletes the source; its games go with it, since games.sourceId cascades on delete. */
    suspend fun removeSource(id: Long) {
        sourceDao.deleteSource(id)
    }
}
