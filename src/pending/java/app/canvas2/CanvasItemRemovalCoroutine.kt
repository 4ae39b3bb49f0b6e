/*
 * Checks that the app tile exists on the source page and that the target folder both has a tile on
 * the target page and is stored in the folder store. It then adds the app's package to that folder
 * and removes the source tile. The result is true only when the tile was removed, and every early
 * exit leaves the pages unchanged.
 */
package app.canvas2

import folders.FolderReplacement

import app.launcher.model.AppItem
import app.launcher.model.FolderItem

import util.mergeFolderApps

/**
 * Moves the app tile [itemName] on [pageIndex] into the folder [itemId] shown on [targetPage].
 * The tile is removed only once the folder holds the app.
 */
class CanvasItemRemovalCoroutine(
    private val repository: CanvasRepository,
    private val pageIndex: Int,
    private val targetPage: Int,
    private val itemId: String,
    private val itemName: String,
) {
    suspend fun invokeSuspend(): Boolean {
        val folderStore = repository.folderStore
        val pageStore = repository.pageStore
        // The tile must be an AppItem; a missing id or a tile of any other kind returns false.
        val canvasItem = pageStore.page(pageIndex).items.firstOrNull { it.id == itemName } as? AppItem ?: return false
        val folderShown = pageStore.page(targetPage).items.any { it is FolderItem && it.folderId == itemId }
        val folder = folderStore.getFolder(targetPage, itemId, "canvas")
        if (!folderShown || folder == null) {
            return false
        }
        val packageNames = folder.packageNames
        // An app already in the folder skips the update, so dropping it in again just removes the
        // tile.
        if (packageNames.contains(canvasItem.packageName)) {
            pageStore.removeItem(pageIndex, itemName)
            return true
        }
        val replacement = FolderReplacement(0)
        // The folder copy carries the merged package list, and the store is handed to the
        // replacement along with it.
        replacement.folder = folder.copy(packageNames = mergeFolderApps(packageNames, setOf(canvasItem.packageName), emptySet()))
        replacement.folderStore = folderStore
        folderStore.updateFolders(targetPage, "canvas", replacement)
        // The result of updateFolders is not used; the folder is read back instead, so a failed
        // update keeps the tile.
        val updatedFolder = folderStore.getFolder(targetPage, itemId, "canvas")
        if (updatedFolder == null || !updatedFolder.packageNames.contains(canvasItem.packageName)) {
            return false
        }
        pageStore.removeItem(pageIndex, itemName)
        return true
    }
}
