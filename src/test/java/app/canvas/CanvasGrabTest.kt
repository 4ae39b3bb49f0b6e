/*
 * Exercises ComposePageBlock moves and resizes on a 4-column board that pushes downward, starting
 * with tiles a and b side by side as 2×2 blocks and a being grabbed. Each step returns a new block
 * whose cursor, preview placements and refusal are checked.
 */
package app.canvas

import app.launcher.model.PageRect
import grid2.Baseline
import grid2.Direction
import grid2.GridConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class CanvasGrabTest {

    private val baseline = Baseline(
        GridConfig().apply { crossAxisCount = 4; pushDirection = Direction.DOWN },
        linkedMapOf("a" to PageRect(0, 0, 2, 2), "b" to PageRect(2, 0, 2, 2)),
    )

    /**
     * Grabs "a" at its baseline rectangle, with an optional list of reserved cells and the resize
     * axis set to WIDTH.
     */
    private fun grab(reserved: List<PageRect> = emptyList()) = ComposePageBlock(
        "a", baseline, reserved, 1, 1, PageRect(0, 0, 2, 2), CanvasGrabHome(), 0, EsdeImporter.Touch,
        ResizeAxis.WIDTH, baseline, 6, false, false, false, null, null,
    )

    @Test
    fun aTileDroppedOnAnotherTakesItsPlaceAndPushesItAlongThePushAxis() {
        // Dropping a on b's column sends b down by a's height, from row 0 to row 2.
        val moved = grab().moveTo(2, 0)
        assertEquals(PageRect(2, 0, 2, 2), moved.currentCursor())
        assertEquals(PageRect(2, 2, 2, 2), moved.preview.placements["b"])
        assertNull(moved.refusal)
    }

    @Test
    fun aDropPastTheBoardEdgeIsKeptOnTheBoardAndRefused() {
        // Column 3 plus width 2 would pass the 4-column edge, so the cursor is clamped to column 2
        // and BoardEdge is reported.
        val moved = grab().moveTo(3, 0)
        assertEquals(PageRect(2, 0, 2, 2), moved.currentCursor())
        assertEquals(Refusal.BoardEdge, moved.refusal)
    }

    @Test
    fun aTileOverAReservedCellIsCutBackWidthFirstAndAResizeBelowItsMinimumIsRefused() {
        // The reserved cell (1, 0) overlaps a's second column, so the width is cut from 2 to 1
        // while the height stays 2.
        assertEquals(PageRect(0, 0, 1, 2), grab(listOf(PageRect(1, 0, 1, 1))).previewAt(0, 0).cursor)
        // Shrinking width 2 by 5 stops at width 1 and reports SmallestSize.
        val shrunk = grab().shiftAlongAxis(-5)
        assertEquals(1, shrunk.cursor.width)
        assertEquals(Refusal.SmallestSize, shrunk.refusal)
    }
}
