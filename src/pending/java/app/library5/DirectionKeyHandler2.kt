/*
 * Moves focus over a grid of six-column rows when an arrow key goes down, taking the cell count
 * from SectionIndexHelper.sectionLabels. Up and Down search rows beyond the current one for the
 * predicate-accepted cell nearest the current column, while Left and Right search only the current
 * row. A found cell is focused through state.items, a Left miss falls back to state.firstFocus,
 * and other misses move nothing.
 */
package app.library5

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import kotlin.math.abs
import kotlin.math.min

class DirectionKeyHandler2(
    val state: FocusHolder,
    val predicate: (Int) -> Boolean,
) : (KeyEvent) -> Boolean? {

    override fun invoke(keyEvent: KeyEvent): Boolean? {
        if (keyEvent.type != KeyEventType.KeyDown) return false
        val index = state.selectedIndex.intValue
        // A negative selectedIndex leaves the event unconsumed.
        if (index < 0) return false
        val dir = when (keyEvent.key) {
            Key.DirectionUp -> FocusDirection2.Up
            Key.DirectionDown -> FocusDirection2.Down
            Key.DirectionLeft -> FocusDirection2.Left
            Key.DirectionRight -> FocusDirection2.Right
            else -> null
        } ?: return false
        val itemCount = SectionIndexHelper.sectionLabels.size
        // Items are laid out in rows of 6; look for the next matching cell in the pressed direction
        val target = if (index >= 0 && index < itemCount) {
            // E.g. 14 cells, index 8: row 1, column 2, row cells 6..11.
            val row = index / 6
            val column = index % 6
            val rowStart = row * 6
            // Clamps a short last row: with 14 cells row 2 ends at 13, not 17.
            val rowEnd = min(rowStart + 6, itemCount) - 1
            when (dir) {
                FocusDirection2.Up, FocusDirection2.Down -> {
                    // Ceiling division, so a partial row counts: 14 cells give 3 rows.
                    val rowCount = (itemCount + 5) / 6
                    val step = if (dir == FocusDirection2.Down) 1 else -1
                    // Rows with no accepted cell are skipped, so focus may jump several rows; the
                    // search stops at the grid's top or bottom.
                    val match = generateSequence(row + step) { it + step }
                        .takeWhile { it >= 0 && it < rowCount }
                        .firstNotNullOfOrNull { targetRow ->
                            val start = targetRow * 6
                            val end = min(start + 6, itemCount) - 1
                            // Closest matching cell to the current column in that row
                            (start..end).filter(predicate).minByOrNull { abs(it % 6 - column) }
                        }
                    if (match != null) Letter2(match) else NoFocusTarget
                }
                FocusDirection2.Left -> {
                    val match = (index - 1 downTo rowStart).firstOrNull(predicate)
                    if (match != null) Letter2(match) else FirstFocusTarget
                }
                FocusDirection2.Right -> {
                    val match = (index + 1..rowEnd).firstOrNull(predicate)
                    if (match != null) Letter2(match) else NoFocusTarget
                }
            }
        } else {
            NoFocusTarget
        }
        when (target) {
            is Letter2 -> state.items[target.index].requestFocus()
            FirstFocusTarget -> state.firstFocus.requestFocus()
            NoFocusTarget -> {}
            else -> throw NoWhenBranchMatchedException()
        }
        // Any arrow press is consumed, even when no cell takes focus.
        return true
    }
}
