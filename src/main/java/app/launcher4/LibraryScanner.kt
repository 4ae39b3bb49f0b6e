package app.launcher4

import android.net.Uri
import app.esde2.AppUtils
import app.filter.ScannedRom
import app.library2.GameDao
import app.library2.GameEntity
import app.library2.SourceEntity
import app.library2.SystemEntity
import app.library2.SystemRepository
import app.library2.mergeMediaEntries
import app.scanner.FolderScanner
import app.systems.SystemCatalog
import app.systems.SystemDef
import brirevan.helpers.HomeUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The library scanner the sources sync service (PlaylistResolver) holds beside its DAO and
 * repository: fills the games table from the ROM folders of the sources.
 */
class LibraryScanner(val gameDao: GameDao, val systems: SystemRepository, val systemCatalog: SystemCatalog) {

    /**
     * Lists each source's folder with its system's extensions (FolderScanner, six folder levels down)
     * and merges the games into the source's rows: new files are added, changed ones updated and
     * missing ones removed. A source with no system is its system's folder when its name is one of a
     * system's folder names, else a ROMs folder whose subfolders so named are scanned, each as its
     * system (a subfolder that is a source of its own is left to that source). A folder that is no
     * local path, or can't be listed, keeps its games.
     */
    suspend fun scanSources(sources: List<SourceEntity>) {
        val folders = sources.mapNotNull { folderOf(it.treeUri) }.toSet()
        for (source in sources) {
            val folder = folderOf(source.treeUri) ?: continue
            val system = source.systemId?.let { systemCatalog.getSystemById(it) } ?: systemCatalog.findSystem(folder.name)
            if (system != null) {
                scan(source, folder, system)
                continue
            }
            val children = withContext(Dispatchers.IO) { folder.listFiles().orEmpty().filter { it.isDirectory && it !in folders } }
            for (child in children) {
                systemCatalog.findSystem(child.name)?.let { scan(source, child, it) }
            }
        }
    }

    private suspend fun scan(source: SourceEntity, folder: File, system: SystemDef) {
        val found = ArrayList<ScannedRom>()
        val unreadable = HashSet<String>()
        withContext(Dispatchers.IO) { FolderScanner.scan(folder, folder, system, found, unreadable, 6) }
        // An unreadable folder keeps its games rather than losing them all.
        if (system.id in unreadable && found.isEmpty()) return
        val entries = found.map {
            GameEntity(
                sourceId = source.id,
                systemId = system.id,
                relativePath = it.relativePath,
                absolutePath = it.absolutePath,
                displayName = HomeUtils.resolveDisplayName(it.relativePath, system.extensions),
                fileSizeBytes = it.fileSizeBytes,
            )
        }
        // The games table refers to its system's row, which the catalog's entry gives.
        systems.saveSystems(arrayListOf(SystemEntity(system.id, system.displayName, system.folderAliases,
            system.extensions, system.screenScraperSystemId, system.retroArchSystemId)))
        gameDao.mergeMediaEntries(source.id, system.id, entries, true, false)
    }

    /** A document tree's folder by its storage path (AppUtils.uriToFilePath), or a plain path's or file URI's. */
    private fun folderOf(treeUri: String): File? =
        AppUtils.uriToFilePath(treeUri)?.let { File(Uri.parse(it).path ?: it) }
}
