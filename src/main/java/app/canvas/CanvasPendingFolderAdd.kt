/*
 * Records an app being added to a folder, reported as a MovedToFolder undo entry keyed by item id
 * and page index.
 */
package app.canvas

internal data class CanvasPendingFolderAdd(
    val pageIndex: Int,
    @JvmField val itemId: String,
    val packageName: String,
    val folderPage: Int,
    val folderId: String,
    val app: CanvasApp?,
) : ItemWithId {
    override fun getItemId(): String = itemId
    override fun getIndex(): Int = pageIndex
    override fun getLayout(): UndoStatus = UndoStatus.MovedToFolder
}
