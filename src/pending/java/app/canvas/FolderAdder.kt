/*
 * Inserts a folder through the repository's canvas source and returns whether that worked. The
 * repository is lateinit and must be set before addFolder runs. Otherwise the access throws, and
 * like any other thrown error it becomes false.
 */
package app.canvas

import app.canvas2.LauncherRepository
import app.shell.NoticePoster
import brian.home.R

/** Adds a canvas folder, posting a notice when that fails. */
internal class FolderAdder {
    lateinit var repository: LauncherRepository

    suspend fun addFolder(config: UiConfig): Boolean {
        val ready = runCatching {
            val repo = repository
            val page = config.page
            val title = config.title
            val position = config.position
            val itemId = config.itemId
            val source = repo.canvasSource
            // The insert runs on the source's write queue, and the queue's Boolean result becomes
            // the return value.
            source.writeQueue.execute {
                source.insertFolder(page, position, itemId, title)
            }
        }.getOrDefault(false)
        if (!ready) {
            NoticePoster.postNotice(R.string.calvivio_canvas_notice_folder_add_failed)
        }
        return ready
    }
}
