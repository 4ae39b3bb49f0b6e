package app.scroll

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import app.gestures.PullConnection

/**
 * Calls [onOverscroll] once per drag when the grid, already at its end, is pushed up further than
 * 120 px.
 */
@Composable
fun rememberOverscrollConnection(gridState: LazyGridState, onOverscroll: () -> Unit): NestedScrollConnection {
    val currentOnOverscroll = rememberUpdatedState(onOverscroll)
    return remember(gridState) { PullConnection(gridState, false, currentOnOverscroll) }
}
