/*
 * Records an item removed from a page, reported as a Removed undo entry.
 */
package app.canvas

internal data class CanvasPendingRemoval(val pageIndex: Int, @JvmField val itemId: String) : ItemWithId {
    override fun getItemId(): String = itemId
    override fun getIndex(): Int = pageIndex
    override fun getLayout(): UndoStatus = UndoStatus.Removed
}
