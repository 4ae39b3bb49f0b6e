/*
 * Moves one widget page from index from to index to, then passes the reordered pages, the
 * old-index order and the home position to settingsStore.remapItems.
 */
package app.canvas2

internal class MoveWidgetPageAction(
    private val viewModel: LauncherRepository, private val from: Int, private val to: Int,
) {
    suspend operator fun invoke() {
        val widgetPages = viewModel.workspace.pages.state.value
        if (from == to || from !in widgetPages.indices || to !in widgetPages.indices) return
        val indices = (widgetPages.indices).toMutableList()
        // With three pages and from 0, to 2, the list [0,1,2] becomes [1,2,0], each entry being
        // the old index now at that slot.
        if (from in indices.indices && to in indices.indices) indices.add(to, indices.removeAt(from))
        val homeId = viewModel.iconLoader.homeRomItemId.state.value
        // indexOf returns -1 when homeId is absent, so the home position falls back to 0.
        val restoredHome = indices.indexOf(homeId).coerceAtLeast(0)
        val reordered = indices.map { widgetPages[it] }
        viewModel.settingsStore.remapItems(reordered, indices, restoredHome)
    }
}
