package app.canvas2

import editor.FolderRename

import brian.home.R

import app.shell.NoticePoster

/**
 * Kind 0 renames the folder [folderName] to [value]; any other kind creates a folder named
 * [folderName] with [value] as its colour. A notice is shown when the change fails.
 */
class CanvasFolderCreationCoroutine(
    private val repository: CanvasRepository,
    private val pageIndex: Int,
    private val folderName: String,
    private val value: Any?,
    private val kind: Int,
) {
    suspend fun invokeSuspend(): Any? {
        if (kind == 0) {
            val folderStore = repository.folderStore
            // Kind 0 expects a String here; otherwise value must be an Int or null, or the cast
            // throws.
            val newName = value as String
            val rename = FolderRename(6)
            rename.folderName = folderName
            rename.newName = newName
            val renamed = folderStore.updateFolders(pageIndex, "canvas", rename)
            if (!renamed) {
                NoticePoster.postNotice(R.string.calvivio_canvas_notice_folder_failed)
            }
            // Always returns Unit, so a failure reaches the user only through the notice.
            return Unit
        }
        val folderStore = repository.folderStore
        val color = value as Int?
        val success = folderStore.createFolder(pageIndex, folderName, color, null, "canvas")
        if (!success) {
            NoticePoster.postNotice(R.string.calvivio_canvas_notice_folder_failed)
        }
        return Unit
    }
}
