package app.canvas

internal data class CanvasPendingFolderAdd(
    val pageIndex: Int,
    override val itemId: String,
    val packageName: String,
    val folderPage: Int,
    val folderId: String,
    val app: CanvasApp?,
) : ItemWithId {
    /**
     * Undo bookkeeping keys this entry by its page, marked MovedToFolder.
     */
    override val index: Int get() = pageIndex
    override val layout: UndoStatus get() = UndoStatus.MovedToFolder
}
