package app.esde2

import android.net.Uri
import android.provider.DocumentsContract
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Links the document tree at [uri] to [systemId] and moves the sources inside it over. */
internal suspend fun LibrarySetupInternal.resolveTreeDocument(systemId: String, uri: Uri): FolderLinkResult {
    // Throws for a URI that is not a tree URI; treated as Invalid.
    val docId = runCatching { DocumentsContract.getTreeDocumentId(uri) }.getOrNull()
    if (docId == null || metadata.findSystem(systemId) == null) return FolderLinkResult.Invalid
    val target = uri.toString()
    val candidate = collector.getAllGamesOnce()
    // A prefix match also catches sources nested below the tree.
    val sources = helper.loadSources().filter { isSameOrNested(it.treeUri, target) }
    val merged = sources.mapTo(HashSet()) { it.id }
    // A game from this tree already belongs to another system.
    if (candidate.any { it.sourceId in merged && !it.systemId.equals(systemId, true) }) return FolderLinkResult.InUse
    // Taken only after the InUse check, so a rejected link persists no permission.
    if (!takeUriPermission(uri)) return FolderLinkResult.Invalid
    // For example, "primary:Games/SNES" gives "Games/SNES". An id without a colon is used whole.
    val label = docId.substringAfter(':', docId)
    emulators.getOrCreateGameId(target, docId, label)
    // Reloaded rather than reusing sources, so the list reflects the state after
    // getOrCreateGameId.
    val list = helper.loadSources().filter { isSameOrNested(it.treeUri, target) }
    helper.ensureSystem(systemId)
    helper.updateSourcesSystem(list.map { it.id }, systemId, true)
    // Only the source exactly matching the tree is deleted; nested ones stay, reassigned.
    list.forEach { if (it.treeUri == target) helper.deleteSource(it.id) }
    emulators.deleteStaleGames()
    val drop = list.map { it.treeUri }.toSet()
    permittedUris.update { it + drop }
    incrementPending()
    val ids = list.map { it.id }.toSet()
    // Not awaited: Linked is returned before the rescan finishes.
    scope.launch { filterFavorites(ids) }
    return FolderLinkResult.Linked
}

/** True when [treeUri] is [target] itself or a tree nested below it, not a sibling sharing a name prefix. */
private fun isSameOrNested(treeUri: String, target: String): Boolean {
    if (treeUri == target) return true
    val separator = if (target.endsWith("%3A", ignoreCase = true)) "" else "%2F"
    return treeUri.startsWith(target + separator, ignoreCase = false) ||
        (separator.isNotEmpty() && treeUri.startsWith(target + "%2f"))
}
