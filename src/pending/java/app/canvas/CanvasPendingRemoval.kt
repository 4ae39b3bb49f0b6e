package app.canvas

/**
 * Undo entry for an item removed from the page at pageIndex.
 */
internal data class CanvasPendingRemoval(val pageIndex: Int, override val itemId: String) : ItemWithId {
    override val index: Int get() = pageIndex
    override val layout: UndoStatus get() = UndoStatus.Removed
}
