/*
 * Runs one of three suspend jobs picked by kind: 0 writes favorites through FavoritesBackup, 1
 * writes entries through TallaRaBackup, and any other value rewrites a canvas folder's package
 * list. Both backup branches hold the target's mutex around a write on Dispatchers.IO, so writes
 * sharing that backup object don't overlap. The folder branch looks the folder up, filters its
 * packages, then either ensures the canvas folder or saves the filtered copy.
 */
package favorites.backup

import app.canvas2.CanvasRepository
import app.esde.AppUtils
import app.launcher.model2.Folder
import app.tallara.TallaRaBackup
import app.shell.NoticePoster
import brian.home.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Suspend tasks for the favorites backup, the play stats backup and the canvas folder update,
 * chosen by [kind].
 */
class BackupTaskLambda(
    private val kind: Int,
    private val target: Any,
    private val repository: Any?,
    private val pageId: Int,
    private val extraSet: Collection<*>?,
    private val items: Collection<*>?,
) {

    /**
     * Used for both backup kinds: target is the backup object and the entries travel in items,
     * while repository, extraSet and pageId stay empty.
     */
    constructor(target: Any, entries: ArrayList<*>, kind: Int) : this(kind, target, null, 0, null, entries)

    /**
     * Always builds kind 2, so run takes the folder branch with folderId as target.
     */
    constructor(
        repository: CanvasRepository,
        pageId: Int,
        folderId: String,
        extraSet: Set<*>,
        items: Set<*>,
    ) : this(2, folderId, repository, pageId, extraSet, items)

    suspend fun run() {
        when (kind) {
            0 -> {
                val backup = target as FavoritesBackup
                @Suppress("UNCHECKED_CAST")
                val entries = items as ArrayList<BackedUpFavorite>
                val mutex = backup.mutex
                // The lock is taken before the IO switch and released in finally, so a failing or
                // cancelled write still frees it.
                mutex.lock()
                try {
                    withContext(Dispatchers.IO) { backup.writeValidEntries(entries) }
                } finally {
                    mutex.unlock()
                }
            }
            1 -> {
                val tallaRa = target as TallaRaBackup
                val entries = items as ArrayList<*>
                val mutex = tallaRa.mutex
                mutex.lock()
                try {
                    withContext(Dispatchers.IO) { tallaRa.writeEntries(entries) }
                } finally {
                    mutex.unlock()
                }
            }
            else -> {
                val folderId = target as String
                val canvasRepository = repository as CanvasRepository
                val folderStore = canvasRepository.folderStore
                val page = pageId
                // A missing folder ends the job without any change or notice.
                val found = folderStore.findFolder(page, folderId, "canvas")
                val folder = found as Folder?
                if (folder == null) return
                @Suppress("UNCHECKED_CAST")
                val list = AppUtils.minusExcluded(folder.appPackageNames, extraSet as Set<String>, items as Set<String>)
                // If filtering leaves no packages, the folder is not saved; only
                // ensureCanvasFolder runs.
                if (list.isEmpty()) {
                    CanvasRepository.ensureCanvasFolder(canvasRepository, page, folderId)
                    return
                }
                val folderWithPackages = Folder.withAppPackageNames(folder, list)
                val booleanValue = folderStore.updateFolder(page, "canvas") {
                    folderStore.saveFolder(folderWithPackages)
                } as Boolean
                // A false result from updateFolder shows the failure notice.
                if (!booleanValue) {
                    NoticePoster.postNotice(R.string.calvivio_canvas_notice_folder_failed)
                    return
                }
            }
        }
    }

}
