/*
 * Moves one item from one page layout to another and returns both pages' layouts as they were
 * before and after, or null when the move is refused. The item and its requested position go into
 * the target layout, and the item also gets a free cell in the grid of the other orientation. Only
 * then is it removed from the source. For widget items the usage tracker is updated to match: the
 * widget is registered on the target page if it is new there, and unregistered from the source
 * once no item with its key is left.
 */
package app.canvas2

import app.canvas.CanvasTileMove
import app.canvas.CanvasTileMoved
import app.grid.FillDirection
import app.launcher.model.Orientation
import app.launcher.model.WidgetItem
import app.metrics.gridLimit
import app.placement.findFreeCell
import app.rules.fitsInLayout
import kotlinx.coroutines.flow.first

/** Layout update step used when moving a tile between pages. */
class LayoutUpdate(
    private val request: CanvasTileMove,
    private val owner: CanvasWidgetManager,
) {
    suspend fun run(): CanvasTileMoved? {
        val tracker = owner.usageTracker
        val repository = owner.layoutRepository
        val positions = request.positions
        val itemId = request.itemId
        val fromPage = request.fromPage
        val toPage = request.pageName
        // Nothing is read or written when source and target are the same page or either page is
        // invalid.
        if (fromPage == toPage || !owner.isValidPage(fromPage) || !owner.isValidPage(toPage)) {
            return null
        }
        val fromState = repository.getLayout(fromPage)
        val toState = repository.getLayout(toPage)
        val matchedItem = fromState.items.firstOrNull { it.id == itemId }
        // Also refused when the request has no position for this item or the item does not fit the
        // target. No layout has been changed yet at this point.
        if (matchedItem == null || !positions.containsKey(itemId) || !fitsInLayout(matchedItem, toState)) {
            return null
        }
        val canvasName = (matchedItem as? WidgetItem)?.widgetKey
        // The widget entry is looked up on the source page first, then among all known entries.
        val entry = if (canvasName != null) {
            owner.findEntry(fromPage, canvasName)
                ?: tracker.entries.first().firstOrNull { it.key == canvasName }
                ?: return null
        } else {
            null
        }
        // Only widget items can be registered, and only when the target page has no entry for that
        // key yet.
        val addedToTarget = canvasName != null && owner.findEntry(toPage, canvasName) == null
        if (addedToTarget && entry != null) {
            tracker.register(toPage, entry, "canvas")
        }

        // The target is unlocked for the rewrite, and its original locked flag is put back in the
        // saved layout.
        val cleared = toState.copy(locked = false)
        val position = positions.getValue(matchedItem.id)
        val orientation = request.orientation
        // Items already on the target take the request's position when it has one and otherwise
        // keep their own. The moved item then gets its requested position.
        val mapped = cleared.positionsFor(orientation).mapValues { positions[it.key] ?: it.value }
        val newPositions = mapped + (matchedItem.id to position)

        // The grid of the other orientation also gets a free cell for the moved item.
        val other = when (orientation) {
            Orientation.HORIZONTAL -> Orientation.VERTICAL
            Orientation.VERTICAL -> Orientation.HORIZONTAL
        }
        val otherPositions = cleared.positionsFor(other)
        // The search starts from the item's source cell in the other orientation, or from the
        // requested position if it has none.
        val current = fromState.positionsFor(other)[matchedItem.id] ?: position
        val columns = cleared.columnCount(other).coerceAtLeast(1)
        val direction = FillDirection.forOrientation(other)
        // With DOWN the start column is capped at the column count, so 7 with 4 columns becomes 4.
        // With RIGHT the row is capped by the same count instead.
        val column = if (direction == FillDirection.DOWN) current.column.coerceAtMost(columns) else current.column
        val row = if (direction == FillDirection.RIGHT) current.row.coerceAtMost(columns) else current.row
        val freeCell = findFreeCell(otherPositions.values, columns, direction, column, row, gridLimit(cleared, other))
        val moved = cleared.copy(items = cleared.items + matchedItem).withPositions(orientation, newPositions)
        repository.saveLayout(
            toPage,
            moved.withPositions(other, otherPositions + (matchedItem.id to freeCell)).copy(locked = toState.locked),
        )
        // Removal comes after the save, so the item is never missing from both pages.
        repository.removeItem(fromPage, itemId)

        val updatedFrom = repository.getLayout(fromPage)
        // Unregistering waits until no widget with the same key remains on the source page.
        val removedFromSource = canvasName != null &&
            updatedFrom.items.none { it is WidgetItem && it.widgetKey == canvasName }
        if (removedFromSource && canvasName != null) {
            tracker.unregister(fromPage, canvasName, "canvas")
        }
        val updatedTo = repository.getLayout(toPage)
        return CanvasTileMoved(request, fromState, updatedFrom, toState, updatedTo, canvasName, addedToTarget, removedFromSource)
    }

}
