package app.gestures

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

/**
 * Calls [onSwipeDown] once per drag when the grid, already at its top, is pulled down further
 * than 120 px.
 */
@Composable
fun rememberSwipeDownConnection(gridState: LazyGridState, onSwipeDown: () -> Unit): NestedScrollConnection {
    val currentOnSwipeDown = rememberUpdatedState(onSwipeDown)
    return remember(gridState) { PullConnection(gridState, true, currentOnSwipeDown) }
}

/**
 * Calls [onPull] once per drag when the grid, already at its top ([down]) or its end, is dragged
 * 120 px further that way.
 */
class PullConnection(
    private val gridState: LazyGridState,
    private val down: Boolean,
    private val onPull: State<() -> Unit>,
) : NestedScrollConnection {
    private var pulled = 0f

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        val amount = if (down) available.y else -available.y
        val atEdge = if (down) !gridState.canScrollBackward else !gridState.canScrollForward
        if (source != NestedScrollSource.UserInput || amount <= 0f || !atEdge) return Offset.Zero
        if (pulled < 120f && pulled + amount >= 120f) onPull.value()
        pulled += amount
        return Offset.Zero
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        pulled = 0f
        return Velocity.Zero
    }
}
