package app.canvas

import app.layout.cellMetrics
import app.library.findNextCanvas

class CanvasPageMover(
    private val state: CanvasTouchState,
    private val pagesProvider: () -> List<CanvasPageEntry>
) {
    /** Moves the grabbed item to the nearby canvas page in [direction]. */
    fun moveToPage(direction: Int, toTargetPage: Boolean): ContinuePlayingSettingLambda {
        // No active grab means there is nothing to move.
        val session = state.session ?: return ContinuePlayingSettingLambda.Refused
        val pages = pagesProvider()
        val target =
            findNextCanvas(session.pageIndex, direction, pages) ?: return ContinuePlayingSettingLambda.NoPage
        val nextLayout = target.layout
        val nextIndex = target.index
        // A grab inside a folder stays put.
        if (session.isFolder) return ContinuePlayingSettingLambda.Folder
        val homeIndex = session.home.pageIndex
        val backHome = nextIndex == homeIndex
        // The grabbed item as it lies on its home page; without it nothing is moved.
        val homeItem =
            pages.getOrNull(homeIndex)?.layout?.items?.find { it.id == session.itemId }
                ?: return ContinuePlayingSettingLambda.Refused
        // A target that can't take the item refuses, except the way back home.
        if (!backHome) {
            // Only pages away from home are checked; returning home is never refused here.
            if (!JarnGridPlacement.canAddConstraint(homeItem, nextLayout))
                return ContinuePlayingSettingLambda.AlreadyThere
        }
        val current = state.session ?: return ContinuePlayingSettingLambda.Refused
        val currentIndex = current.pageIndex
        // The same page keeps the session as is; a folder grab or a page that can't take the item
        // gives null, which ends in Refused.
        val moved =
            if (nextIndex == currentIndex) current
            else if (current.isFolder) null
            else if (nextIndex == current.home.pageIndex) {
                // Back home: restore the session from the home snapshot.
                val home = current.home
                // pageGrid is reset to the home grid too, so both grids match the home page again.
                current.copy(
                    grid = home.grid,
                    metrics = home.metrics,
                    cursor = home.cursor,
                    pageIndex = home.pageIndex,
                    pageGrid = home.grid,
                    scroll = home.scroll,
                    hoverTarget = null
                )
            } else {
                val itemId = current.itemId
                // Only canvas pages accept the item; any other kind refuses.
                if (target.kind == PageKind.Canvas) {
                    val items = nextLayout.items
                    val orientation = nextLayout.orientation
                    // The target already holds this item: refuse.
                    if (items.any { it.id == itemId }) null
                    else if (nextLayout.placements(orientation).containsKey(itemId)) null
                    else {
                        // Carry the current rect over into the target page's grid.
                        val oldRect = current.currentRect()
                        val grid = JarnGridPlacement.gridOf(nextLayout)
                        val placed = current.copy(
                            grid = grid,
                            metrics = cellMetrics(nextLayout, orientation),
                            pageIndex = target.index,
                            pageGrid = grid,
                            scroll = 0,
                            hoverTarget = null
                        )
                        // The cursor is fitted after grid and metrics are swapped, so the old rect
                        // is mapped onto the target page's grid; scroll restarts at 0 on the new
                        // page.
                        placed.copy(cursor = placed.fitRect(oldRect))
                    }
                } else null
            }
        // On refusal the stored session is left unchanged.
        state.session = moved ?: return ContinuePlayingSettingLambda.Refused
        // The target page becomes the displayed page.
        if (nextIndex != currentIndex) {
            // Only a real page change switches the active page, clears overrideMap and calls
            // onPageChanged.
            state.activeIndex.value = nextIndex
            state.overrideMap = null
            state.onPageChanged(nextIndex)
        }
        // Away from home: preview the item in the target layout.
        if (!backHome) {
            // The driver of the grab that started this move; a stored session with another driver
            // is left untouched.
            val driver = session.driver
            state.session =
                state.session?.let { s ->
                    if (s.driver != driver) s // another grab took over in the meantime
                    else {
                        val (row, col) = s.cursor
                        val nextRow =
                            when {
                                !toTargetPage -> row // keep the position
                                // Moving forward starts at the first place, otherwise at the last.
                                direction > 0 -> 0
                                else -> Int.MAX_VALUE
                            }
                        s.previewAt(nextRow, col)
                    }
                }
        }
        // Moved is also returned for the way back home, where no preview is made.
        return ContinuePlayingSettingLambda.Moved
    }
}
