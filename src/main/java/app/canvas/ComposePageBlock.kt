package app.canvas

import app.launcher.model.PageRect
import grid2.Baseline
import grid2.Direction
import kernel.reflow
import app.canvas.EsdeImporter as BoardDriver
import app.canvas.CanvasGrabHome as HomeGrab

internal data class ComposePageBlock(
    val itemId: String,
    val baseline: Baseline,
    val reserved: List<PageRect>,
    val minColSpan: Int,
    val minRowSpan: Int,
    val cursor: PageRect,
    val home: HomeGrab,
    val pageIndex: Int,
    val driver: BoardDriver,
    val axis: ResizeAxis,
    val preview: Baseline,
    /**
     * Lower bound for [computePushDepth], reduced by the span that is
     * passed to it.
     */
    val visiblePushCells: Int,
    val isNewTile: Boolean,
    val isFolder: Boolean,
    val leaveEditOnEnd: Boolean,
    val resizeCorner: HitTarget?,
    val refusal: Refusal?,
) {
    /**
     * Keeps [rect] on the board: the cross axis is capped by the
     * board's cross-axis count, the push axis by [computePushDepth].
     */
    fun clampToBoard(rect: PageRect): PageRect {
        val cc = baseline.spec.crossAxisCount
        return when (baseline.spec.pushDirection) {
            Direction.DOWN -> {
                // Capping the span first keeps maxX at zero or above. For example, cc=4 and width
                // 6 give width 4, with x forced to 0.
                val w = if (rect.width > cc) cc else rect.width
                val maxX = cc - w
                rect.copy(
                    x = rect.x.coerceIn(0, maxX),
                    y = rect.y.coerceIn(0, computePushDepth(rect.height)),
                    width = w,
                )
            }
            Direction.RIGHT -> {
                val h = if (rect.height > cc) cc else rect.height
                val maxY = cc - h
                rect.copy(
                    x = rect.x.coerceIn(0, computePushDepth(rect.width)),
                    y = rect.y.coerceIn(0, maxY),
                    height = h,
                )
            }
        }
    }

    /** The tile's current box in the live preview layout, or [cursor] if the preview lacks it. */
    fun currentCursor(): PageRect = preview.placements[itemId] ?: cursor

    /**
     * Compared against the page recorded in home, where the grab began.
     */
    fun hasPageChanged(): Boolean = pageIndex != home.pageIndex

    /**
     * Offsets are relative to the tile's box in the live preview, not the stored cursor.
     */
    fun moveBy(dx: Int, dy: Int): ComposePageBlock = moveTo(
        currentCursor().x + dx,
        currentCursor().y + dy,
    )

    /**
     * Moves this tile to [dropX],[dropY], clamps it to the board and
     * re-tiles the preview around it.
     */
    fun previewAt(dropX: Int, dropY: Int): ComposePageBlock {
        val target = currentCursor().movedTo(dropX, dropY)
        val clamped = clampToBoard(target)
        val block = relayout(clamped)
        // The cursor is taken back from the reflowed preview, so it can differ from the clamped
        // origin.
        return block.copy(cursor = block.currentCursor())
    }

    /** Drops the live preview and restores the cursor from [baseline]. */
    fun resetPreview(): ComposePageBlock =
        copy(cursor = baseline.placements[itemId] ?: cursor, preview = baseline, refusal = null)

    /**
     * How far along the push axis this tile may be placed: the largest of
     * [visiblePushCells] minus [x1], the deepest end of any other item, and
     * one cell past this tile's own start.
     */
    fun computePushDepth(x1: Int): Int {
        val grid = baseline.placements
        val downLike = baseline.spec.pushDirection == Direction.DOWN
        var maxAlong: Int? = null
        for ((id, rect) in grid) {
            if (id == itemId) continue
            val end = if (downLike) rect.bottom() else rect.right()
            if (maxAlong == null || end > maxAlong) maxAlong = end
        }
        val mine = grid[itemId]
        val curStart = if (mine != null) {
            if (downLike) mine.y else mine.x
        } else {
            0
        }
        // For example, visiblePushCells 6 and span 2 give 4. If others end at 5 and this tile
        // starts at 3, the result is max(4, 5, 4) = 5. The +1 means the tile's own start is never
        // out of range.
        return maxOf(visiblePushCells - x1, maxAlong ?: 0, curStart + 1)
    }

    /**
     * Resizes the cursor by [dx] cells along [axis], keeping the origin and
     * clamping the span between the minimum span (at most 12) and 12, then
     * re-tiles the preview. The refusal tells whether the preview came out
     * larger or smaller than the requested span.
     */
    fun shiftAlongAxis(dx: Int): ComposePageBlock {
        // Resizing starts from the stored cursor, not the preview's box.
        val cursor1 = cursor
        val curX = cursor1.width
        val curY = cursor1.height
        val capX = 12
        val capY = 12
        val t = when (axis) {
            ResizeAxis.WIDTH -> {
                val raw = curX + dx
                // coerceIn throws when its minimum exceeds its maximum, so the minimum span is
                // capped at 12 first.
                val lo = if (minColSpan > capX) capX else minColSpan
                cursor1.copy(
                    width = raw.coerceIn(lo, capX),
                    height = cursor1.height,
                )
            }
            ResizeAxis.HEIGHT -> {
                val raw = curY + dx
                val lo = if (minRowSpan > capY) capY else minRowSpan
                cursor1.copy(
                    width = cursor1.width,
                    height = raw.coerceIn(lo, capY),
                )
            }
        }
        val ok = clampToBoard(t)
        val live = relayout(ok)
        // The check is against the unclamped request, not the coerced span. For example, width 3
        // with dx -5 asks for -2, and a result of 1 gives SmallestSize.
        val refusal = when (axis) {
            ResizeAxis.WIDTH -> {
                when {
                    live.cursor.width > curX + dx -> Refusal.SmallestSize
                    live.cursor.width < curX + dx -> Refusal.LargestSize
                    else -> null
                }
            }
            ResizeAxis.HEIGHT -> {
                when {
                    live.cursor.height > curY + dx -> Refusal.SmallestSize
                    live.cursor.height < curY + dx -> Refusal.LargestSize
                    else -> null
                }
            }
        }
        return live.copy(refusal = refusal)
    }

    /**
     * Re-tiles the preview grid around [candidate], keeps the size the
     * new layout gave this tile, and clears the refusal.
     */
    fun relayout(candidate: PageRect): ComposePageBlock {
        val result = reflow(baseline, itemId, candidate, minColSpan, minRowSpan, reserved)
        val layout = result.layout
        // If reflow leaves this tile out, the candidate keeps its own size. Either way the origin
        // is the candidate's.
        val placed = layout.placements[itemId] ?: candidate
        return copy(
            cursor = candidate.copy(width = placed.width, height = placed.height),
            preview = layout,
            refusal = null,
        )
    }

    fun moveTo(dropX: Int, dropY: Int): ComposePageBlock {
        val ideal = currentCursor().movedTo(dropX, dropY)
        // Stamp the live preview first; the refusal is evaluated
        // against the clamped drop.
        val block = previewAt(dropX, dropY)
        // Clamping the raw target is only used to spot a drop past the board edge. Those checks
        // come first, so BoardEdge wins over MenuCell.
        val refusal = clampToBoard(ideal)
        val previewAt = block.currentCursor()
        val refusalTag = when {
            ideal.x != refusal.x -> Refusal.BoardEdge

            ideal.y != refusal.y -> Refusal.BoardEdge

            // The preview did not land on the clamped cell and that
            // cell overlaps a reserved one.
            (previewAt.x != refusal.x || previewAt.y != refusal.y) &&
                reserved.any { it.overlaps(refusal) } -> Refusal.MenuCell

            else -> null
        }

        return block.copy(refusal = refusalTag)
    }

    override fun toString(): String =
        "CanvasGrab(itemId=$itemId, baseline=$baseline, reserved=$reserved, " +
            "minColSpan=$minColSpan, minRowSpan=$minRowSpan, cursor=$cursor, home=$home, " +
            "pageIndex=$pageIndex, driver=$driver, axis=$axis, preview=$preview, " +
            "visiblePushCells=$visiblePushCells, isNewTile=$isNewTile, isFolder=$isFolder, " +
            "leaveEditOnEnd=$leaveEditOnEnd, resizeCorner=$resizeCorner, refusal=$refusal)"
}
