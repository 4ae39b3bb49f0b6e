package canvas.ui

import app.canvas3.CanvasViewModel

/**
 * Runs one of two coroutine bodies against [owner]: case 0 publishes [value]
 * as the current page id, any other case keeps collecting the items flow.
 */
class WidgetSelectionCollector(
    private val caseIndex: Int,
    private val value: Int,
    private val owner: CanvasViewModel
) {
    /**
     * Case 0 returns after one assignment. Any other case suspends until collection ends or the
     * calling coroutine is cancelled.
     */
    suspend fun run() {
        when (caseIndex) {
            0 -> {
                owner.currentPageIdFlow.value = value
            }
            else -> {
                owner.itemsFlow.collect { items -> owner.onItemsChanged(items) }
            }
        }
    }
}
