/*
 * Matches ES-DE custom collection entries to games in the library and adds them to saved
 * collections. importCollections finds the ROM directory and gathers the custom-*.cfg files. It
 * passes them, with this importer, to an EsdeCollectionImportJob. resolveFilePath turns one entry
 * into a library key, trying an exact absolute path first and then guessed system and relative
 * path pairs. syncGames finds or creates the named collection and adds only keys it does not
 * already hold.
 */
package app.esde

import android.util.Log
import app.backup.CollectionStore
import app.backup.SavedCollectionKey
import app.esde2.AppUtils
import app.esde2.RomFolderLocator
import app.esde2.loadSources
import app.library2.GameEntryRecord
import app.library2.GameDao
import app.library2.SourceDao
import app.systems.SystemCatalog

class EsdeCollectionImporter(
    private val gameRepository: RomFolderLocator,
    private val esdeSource: SourceDao,
    private val database: GameDao,
    private val gameDataSource: SystemCatalog,
    private val collectionSource: CollectionStore,
) {

    /**
     * The local path comes first and has no system hint. Then come the loaded sources whose tree
     * URI converts to a file path, each tagged with its system id. Sources that fail conversion
     * are dropped.
     */
    suspend fun listSourceEntries(localSourcePath: String?): List<RomRoot> {
        val localEntries = listOfNotNull(localSourcePath?.let { RomRoot(path = it, systemIdHint = null) })
        val sourceEntries = esdeSource.loadSources().mapNotNull { source ->
            AppUtils.uriToFilePath(source.treeUri)?.let { path ->
                RomRoot(path = path, systemIdHint = source.systemId)
            }
        }
        return localEntries + sourceEntries
    }

    suspend fun syncGames(
        collectionName: String,
        memberKeys: LinkedHashSet<EsdeCollectionKey>,
    ): EsdeCollectionImportResult? {
        // The name match ignores case, so "favorites" reuses an existing "Favorites", and the
        // first match wins.
        val existing = collectionSource.getCollectionsWithGames()
            .find { it.collection.name.equals(collectionName, ignoreCase = true) }
        // A failed creation returns null, so nothing is added and the caller gets no result.
        val groupId = existing?.collection?.id
            ?: fetchCollectionTimestamp(collectionName = collectionName)
            ?: return null

        // A newly created collection starts with no members, so every key counts as new.
        val existingMembers = existing?.members ?: emptyList()

        // Convert existing members to keys for comparison
        val existingMembersSet = existingMembers.asSequence()
            .map { EsdeCollectionKey(it.systemId, it.relativePath) }
            .toSet()

        var addedCount = 0
        // Because memberKeys is a LinkedHashSet, games are added in insertion order and never
        // twice. addedCount only counts adds where addGame returned true.
        memberKeys.forEach { key ->
            if (!existingMembersSet.contains(key)) {
                if (collectionSource.addGame(groupId, key.systemId, key.relativePath)) {
                    addedCount++
                }
            }
        }

        // Created, matched and added counts with no defaults masked: one collection found, none missing.
        return EsdeCollectionImportResult(if (existing == null) 1 else 0, memberKeys.size, addedCount, 0)
    }

    /**
     * Returns the new collection's id. Any result other than SavedCollectionKey is logged and
     * yields null.
     */
    suspend fun fetchCollectionTimestamp(collectionName: String): Long? {
        return when (val result = collectionSource.createCollection(name = collectionName)) {
            is SavedCollectionKey -> result.collectionId
            else -> {
                Log.w("EsdeCollectionImport", "Skipped ES-DE collection $collectionName: $result")
                null
            }
        }
    }

    suspend fun resolveFilePath(
        source: CollectionSource,
        localSourcePath: String?,
        sourceEntries: List<RomRoot>,
    ): EsdeCollectionKey? {
        // For example, "/roms/" with folder "snes" and path "a/b.sfc" gives "/roms/snes/a/b.sfc".
        // A null local path gives no absolute path.
        val absolutePath = when (source) {
            is RomPath -> localSourcePath
                ?.let { "${it.trimEnd('/')}/${source.folder}/${source.relativePath}" }
            is AbsolutePath -> source.path
            else -> null
        }
        
        // An exact absolute-path hit in the library wins before any key is guessed.
        if (absolutePath != null) {
            queryFileGroup(absolutePath)
                ?.let { return EsdeCollectionKey(it.systemId, it.relativePath) }
        }
        
        val candidates: List<EsdeCollectionKey> = when (source) {
            is RomPath -> {
                // A folder with no known system gives no candidate.
                val systemId = systemFor(source.folder)
                listOfNotNull(systemId?.let { EsdeCollectionKey(it, source.relativePath) })
            }
            is AbsolutePath -> {
                // Each root is tried as a prefix of the path. Duplicate keys are then removed,
                // keeping the first-seen order.
                sourceEntries.mapNotNull { entry ->
                    var rootPath = normalizePath(entry.path)
                    // Map the /sdcard alias onto the emulated storage path
                    if (rootPath == "/sdcard") {
                        rootPath = "/storage/emulated/0"
                    } else if (rootPath.startsWith("/sdcard/")) {
                        rootPath = "/storage/emulated/0" + rootPath.removePrefix("/sdcard")
                    }
                    val root = rootPath.trimEnd('/')
                    // The trailing slash stops "/ROMs" from matching "/ROMs2/x". Root
                    // "/storage/emulated/0/ROMs" and path ".../ROMs/snes/x.sfc" give "snes/x.sfc".
                    // A root that trims to empty never matches.
                    val relativePath = if (root.isNotEmpty() && source.path.startsWith("$root/")) {
                        source.path.removePrefix("$root/")
                    } else {
                        null
                    }
                    when {
                        // With a hint, the whole relative path goes under the hinted system.
                        // Without one, "snes/x.sfc" splits into the system for "snes" and "x.sfc".
                        relativePath != null -> entry.systemIdHint?.let { EsdeCollectionKey(it, relativePath) }
                            ?: run {
                                // A path with no slash yields empty parts and so no candidate.
                                val folder = relativePath.substringBefore('/', "")
                                val relPath = relativePath.substringAfter('/', "")
                                if (folder.isNotEmpty() && relPath.isNotEmpty()) {
                                    systemFor(folder)?.let { EsdeCollectionKey(it, relPath) }
                                } else {
                                    null
                                }
                            }
                        else -> null
                    }
                }.toSet().toList()
            }
            is UnknownGamelistLine -> emptyList()
            else -> emptyList()
        }
        // Candidates are checked in order, and the first library match is returned.
        for (key in candidates) {
            queryGroupFirstArg(key.systemId, key.relativePath)
                ?.let { return EsdeCollectionKey(it.systemId, it.relativePath) }
        }
        
        return null
    }

    /**
     * Imports ES-DE's custom collections (collections/custom-NAME.cfg in its folders) into the saved collections of
     * those names, each line's game matched in the library under the ROMs directory that ES-DE's settings name;
     * nothing without one.
     */
    suspend fun importCollections(): EsdeCollectionImportResult {
        // Without a ROM directory, an empty default result is returned and no files are read.
        val roms = gameRepository.findRomDirectory()?.path ?: return EsdeCollectionImportResult()
        // A missing collections folder lists as empty. Files are sorted only within each folder,
        // and "custom-Favorites.cfg" becomes collection name "Favorites".
        val files = gameRepository.listReadableFolders()
            .flatMap { java.io.File(it, "collections").listFiles().orEmpty().sortedBy { file -> file.name } }
            .filter { it.isFile && it.name.startsWith("custom-") && it.name.endsWith(".cfg") }
            .map { file -> EsdeCollectionSource().apply { name = file.name.removePrefix("custom-").removeSuffix(".cfg"); this.file = file } }
        return EsdeCollectionImportJob(this, roms, files).run()
    }

    private fun systemFor(folder: String): String? {
        return gameDataSource.systemFor(folder)
    }

    private suspend fun queryFileGroup(absolutePath: String): GameEntryRecord? {
        return database.findByAbsolutePath(absolutePath)
    }

    private suspend fun queryGroupFirstArg(systemId: String, relativePath: String): GameEntryRecord? {
        return database.findBySystemAndPath(systemId, relativePath)
    }
}
