package ui.components.apps

import androidx.compose.ui.focus.FocusRequester

internal class FocusAdjacentRow(
    private val requesters: List<FocusRequester>,
    private val rows: List<List<*>>,
    private val rowIndex: Int,
    private val column: Int,
    private val rowOffsets: List<Number>,
    private val upward: Boolean
) : () -> Unit {
    override fun invoke() {
        // moves focus to the row above or below, clamping the column to that row's last item
        val canMove = if (upward) rowIndex > 0 else rowIndex < rows.size - 1
        if (canMove) {
            val target = if (upward) rowIndex - 1 else rowIndex + 1
            val col = if (column > rows[target].size - 1) rows[target].size - 1 else column
            // rowOffsets holds each row's first index in the flat requesters list, so offset 8 and
            // column 2 focus requesters[10].
            requesters[rowOffsets[target].toInt() + col].requestFocus()
        }
    }
}
