/*
 * Passes count, interval, pager state and editor to pauseAndStart, along with a callback that
 * forwards each value it receives to StepRunner.
 */
package app.ui

import androidx.compose.foundation.pager.PagerState
import app.coroutines.LoopController
import app.launcher4.HomeScreenEditor

suspend fun BatchSync(
    kind: Int,
    count: Int,
    interval: Int,
    connection: PagerState,
    session: HomeScreenEditor,
    controller: LoopController,
) {
    pauseAndStart(count, interval, connection, session) { value: Int ->
        StepRunner(kind, value, controller)
    }
}
