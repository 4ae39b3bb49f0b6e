/*
 * Implements AppController by forwarding each app call to the AppStore or to its pinned and icon
 * sub-stores, and adds folder operations for canvas pages. All four lateinit stores must be
 * assigned before any method runs, or Kotlin throws UninitializedPropertyAccessException. Folder
 * app syncing and folder images go through widgetManager.withLock as task objects that receive
 * this repository. Folder failures are reported with a notice rather than thrown.
 */
package app.canvas2

import android.app.Activity
import android.net.Uri

import apps.AppStore

import folders.FolderStore

import brian.home.R

import launcher.AppController

import pages.PageStore

import picker.AppAction

import sync.FolderAppsSync

import tasks.FolderImageTask

import app.launcher.model.FolderItem

import app.shell.NoticePoster

class CanvasRepository : AppController {
    lateinit var store: AppStore
    lateinit var pageStore: PageStore
    lateinit var folderStore: FolderStore
    lateinit var widgetManager: CanvasWidgetManager

    override suspend fun renameApp(packageName: String, label: String, extra: String) =
        store.renameApp(packageName, label, extra)

    override fun setAppLabel(packageName: String, label: String) {
        store.setAppLabel(packageName, label)
    }

    override suspend fun loadIcon(packageName: String) = store.loadIcon(packageName)

    override suspend fun loadPreview(packageName: String) = store.loadPreview(packageName)

    override fun openAppInfo(activity: Activity, packageName: String) {
        store.openAppInfo(activity, packageName)
    }

    override suspend fun readBackup() = store.readBackup()

    override suspend fun fetchDetails(packageName: String) = store.fetchDetails(packageName)

    override fun setPinned(packageName: String, pinned: Boolean) {
        // Pinning is stored in the app store's pinned sub-store, not in the app store itself.
        store.pinnedStore.setPinned(packageName, pinned)
    }

    /**
     * Icon paths are saved through the icon sub-store.
     */
    override suspend fun saveIcon(packageName: String, iconPath: String) =
        store.iconStore.saveIcon(packageName, iconPath)

    override fun getAppState(packageName: String) = store.getAppState(packageName)

    override fun setHidden(packageName: String, hidden: Boolean) {
        store.setHidden(packageName, hidden)
    }

    /**
     * Reads a property of the store instead of calling a method.
     */
    override fun getLaunchState() = store.launchState

    override fun showDialog(activity: Activity, packageName: String, action: AppAction) {
        store.showDialog(activity, packageName, action)
    }

    override suspend fun resetName(packageName: String, label: String) = store.resetName(packageName, label)

    override fun setDisplayTop(packageName: String, displayTop: Boolean) {
        store.setDisplayTop(packageName, displayTop)
    }

    override fun showMenu(packageName: String, action: AppAction) {
        store.showMenu(packageName, action)
    }

    /** Removes the folder's tiles from the page if there are any, otherwise deletes the folder. */
    suspend fun ensureCanvasFolder(pageIndex: Int, folderId: String) {
        // Every FolderItem whose folderId matches is collected, so several tiles for one folder
        // are removed in a single removeItems call.
        val folderTiles = pageStore.page(pageIndex).items.filter { it is FolderItem && it.folderId == folderId }
        if (folderTiles.isNotEmpty()) {
            widgetManager.removeItems(pageIndex, folderTiles)
            // When tiles were found, the folder itself stays in folderStore; it is deleted only
            // from a page that shows no tile for it.
            return
        }
        // A false result from deleteFolder is shown to the user as the folder failure notice.
        if (!folderStore.deleteFolder(pageIndex, folderId, "canvas")) {
            NoticePoster.postNotice(R.string.calvivio_canvas_notice_folder_failed)
        }
    }

    suspend fun updateTiles(pageIndex: Int, folderId: String, added: Set<String>, removed: Set<String>) {
        // The added and removed package sets go to FolderAppsSync with this repository and the
        // page and folder ids, and the task is run through widgetManager.withLock.
        widgetManager.withLock(FolderAppsSync(this, pageIndex, folderId, added, removed, null))
    }

    /** Imports the image behind [uri] for the folder; the imported file is deleted again if it cannot be applied. */
    suspend fun copyImageToCanvas(pageIndex: Int, folderId: String, uri: String): Boolean {
        // A failed import result, or a null path, returns false before any task is started.
        val imagePath = folderStore.importFolderImage(folderId, Uri.parse(uri)).getOrNull() ?: return false
        // The task's Boolean result decides whether the imported file is kept.
        val applied: Boolean = widgetManager.withLock(FolderImageTask(this, pageIndex, folderId, imagePath, null, 2))
        if (!applied) {
            // Deleting the unused copy keeps a rejected import from leaving a file behind.
            folderStore.deleteImage(imagePath)
        }
        return applied
    }
}
