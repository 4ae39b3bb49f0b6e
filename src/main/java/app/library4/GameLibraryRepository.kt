package app.library4

import androidx.room.util.performSuspending
import app.esde2.ScanState
import app.launcher4.LibraryScanner
import app.library.ScanCompleted
import app.library.ScanRunning
import app.library2.SourceDao
import app.library2.SourceEntity
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The library's sources as its callers reach them: registers a folder path or tree URI as a source
 * once and hands back the source's id, and removes a source with its games.
 */
class GameLibraryRepository(val sourceDao: SourceDao) {

    /** Whether a library scan runs; MediaFolderScanner lists the media folders again when it changes. */
    val running = MutableStateFlow(false)

    /** The media folders MediaFolderScanner listed last. */
    var directories: List<*> = emptyList<File>()

    /** The library scan's state: null before any, [ScanRunning] while [startScan]'s scan runs, then [ScanCompleted]. */
    val scanState = MutableStateFlow<ScanState?>(null)

    /** What [startScan] scans with, and where; a repository made without them starts no scan. */
    private var scanner: LibraryScanner? = null
    private var scope: CoroutineScope? = null

    constructor(sourceDao: SourceDao, scanner: LibraryScanner, scope: CoroutineScope) : this(sourceDao) {
        this.scanner = scanner
        this.scope = scope
    }

    /** Scans the targets' folders one after another unless a scan runs; true when the scan starts. */
    internal fun startScan(targets: List<SourceScanTarget>): Boolean {
        val scanner = scanner ?: return false
        val scope = scope ?: return false
        if (!running.compareAndSet(false, true)) return false
        scanState.value = ScanRunning(0, targets.size)
        scope.launch {
            try {
                targets.forEachIndexed { index, target ->
                    scanState.value = ScanRunning(index, targets.size)
                    scanner.scanSources(listOf(target.source))
                }
            } finally {
                scanState.value = ScanCompleted
                running.value = false
            }
        }
        return true
    }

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
