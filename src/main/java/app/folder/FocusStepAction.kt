/*
 * A callable that moves focus one cell left or right within the same grid row, calling onBack when
 * moving left from a row's first column; any kind other than 0 is handled as right.
 */
package app.folder

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusRequester

private class FocusStepAction(
    private val kind: Int, // 0 = left, 1 = right
    private val requesters: SnapshotStateMap<Int, FocusRequester>,
    private val items: List<*>,
    private val columns: Int,
    private val index: Int,
    private val onBack: () -> Unit
) : () -> Unit {
    override fun invoke() {
        if (kind == 0) {
            // With 4 columns, index 8 is column 0, so left calls onBack instead of focusing index
            // 7 on the row above.
            if (index % columns == 0) {
                onBack()
            } else {
                val previous = index - 1
                if (previous >= 0) requesters[previous]?.requestFocus()
            }
        } else {
            val next = index + 1
            // Moving right stays in the row: with 4 columns, 7 to 8 crosses rows (7/4 is 1, 8/4 is
            // 2), so nothing happens.
            if (next < items.size && next / columns == index / columns) {
                requesters[next]?.requestFocus()
            }
        }
    }
}
