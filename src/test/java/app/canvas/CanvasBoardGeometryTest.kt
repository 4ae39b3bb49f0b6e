/*
 * Checks CanvasBoardGeometry's pixel maths on a board with 48px cells, 8px spacing and 8px
 * padding, which gives a 56px step from one cell to the next.
 */
package app.canvas

import app.launcher.model.EntryMatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CanvasBoardGeometryTest {

    private val board = CanvasBoardGeometry().apply { cellPx = 48f; spacingPx = 8f; paddingPx = 8f }

    /**
     * Packs x's raw float bits into the high 32 bits and y's into the low 32, the same layout
     * cellOffset's result is decoded with below.
     */
    private fun point(x: Float, y: Float) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

    @Test
    fun aTileSitsOnItsCellsAndOwnsItsLeftAndTopEdgesOnly() {
        val tile = EntryMatcher(2, 1, 2, 1)
        val offset = board.cellOffset(tile)
        // 120 = 8 padding + 2 × 56, and the y at 139 is 64 = 8 + 1 × 56.
        assertEquals(120f, Float.fromBits((offset shr 32).toInt()), 0f)
        assertEquals(64f, Float.fromBits(offset.toInt()), 0f)
        assertEquals(104f, board.cellStart(2), 0f)

        // The hit box runs from (120, 64) inclusive to (224, 112) exclusive. 224 = 120 + 2 × 48 +
        // 8 spacing, and 112 = 64 + 48.
        assertTrue(board.hitTest(tile, point(120f, 64f)))
        assertTrue(board.hitTest(tile, point(223.9f, 111.9f)))
        assertFalse(board.hitTest(tile, point(224f, 64f)))
        assertFalse(board.hitTest(tile, point(120f, 112f)))
    }

    @Test
    fun theIndexUnderAPointerMovesOnlyPastTheDeadZoneAndStaysOnABoardWithNoStride() {
        // At 120px with a 0.25 dead zone the index leaves 1 for 2. At 90px, or with a 0.6 dead
        // zone, it stays at 1.
        assertEquals(2, board.indexAt(120f, 0.25f, 1))
        assertEquals(1, board.indexAt(90f, 0.25f, 1))
        assertEquals(1, board.indexAt(120f, 0.6f, 1))
        // With zero cell and spacing the stride is zero, and indexAt has to return the given index
        // (3) rather than compute a position.
        val flat = CanvasBoardGeometry().apply { cellPx = 0f; spacingPx = 0f; paddingPx = 8f }
        assertEquals(3, flat.indexAt(500f, 0f, 3))
    }
}
