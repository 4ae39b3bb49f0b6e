/*
 * Restores saved folders into the source store. First it copies the system id and exclusive flag
 * onto existing sources that match a saved folder by tree URI or resolved file path. Then it
 * inserts each saved folder that is still unknown and has a valid location, and returns the insert
 * count.
 */
package app.esde2

import app.esde2.AppUtils.Companion.uriToFilePath
import android.net.Uri
import android.provider.DocumentsContract
import app.library2.SourceEntity

suspend fun LibraryFolderBackup.collectFolders(folders: List<BackedUpFolder>): Int {
        val existing = store.loadSources()
        // Only folders with a system id backfill, and a null exclusive compares as false.
        val metaBackfill = folders.filter { it.systemId != null }.flatMap { folder ->
            val localPath = uriToFilePath(folder.treeUri)
            existing.filter { source ->
                (source.treeUri == folder.treeUri ||
                    (localPath != null && uriToFilePath(source.treeUri) == localPath)) &&
                    (source.systemId != folder.systemId || source.exclusive != (folder.exclusive == true))
            }.map { it.id to folder }
        }
        metaBackfill.forEach { (id, folder) ->
            store.updateSourcesSystem(listOf(id), folder.systemId, folder.exclusive == true)
        }
        // These sets grow as candidates pass, so a repeated folder or a second URI resolving to
        // the same path gets only one insert.
        val knownTrees = existing.mapTo(mutableSetOf()) { it.treeUri }
        val knownPaths = existing.mapNotNullTo(mutableSetOf()) { uriToFilePath(it.treeUri) }
        val candidates = folders.filter { folder ->
            run {
                // A tree URI must still resolve to a document id; a plain path must be absolute and free of ".." segments
                val validLocation = if (folder.treeUri.startsWith("content://")) {
                    runCatching { DocumentsContract.getTreeDocumentId(Uri.parse(folder.treeUri)) }.isSuccess
                } else {
                    folder.treeUri.startsWith("/") &&
                        folder.treeUri.substringAfterLast('/').isNotEmpty() &&
                        ".." !in folder.treeUri.split('/')
                }
                // The add runs only for a valid location, and a null file path skips the path
                // check.
                validLocation && knownTrees.add(folder.treeUri)
            } &&
                uriToFilePath(folder.treeUri)?.let(knownPaths::add) != false
        }
        if (candidates.isEmpty()) return 0

        val alreadyAttempted = attempted()
        var inserted = 0
        candidates.forEach { folder ->
            val grantOk = when {
                folder.treeUri.startsWith("content://") -> folder.treeUri in alreadyAttempted
                else -> CanReadFolderRef(folder.treeUri)
            }
            // A blank display path falls back to the tree URI, and exclusive is stored only
            // alongside a system id.
            val result = store.insert(
                SourceEntity(
                    treeUri = folder.treeUri,
                    displayPath = folder.displayPath.takeIf { it.isNotBlank() } ?: folder.treeUri,
                    volumeId = folder.volumeId,
                    hasPersistedGrant = grantOk,
                    systemId = folder.systemId,
                    exclusive = folder.systemId != null && folder.exclusive == true,
                )
            )
            if (result > 0L) inserted++
        }
        return inserted
    }
