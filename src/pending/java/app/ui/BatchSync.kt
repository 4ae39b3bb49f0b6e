package app.ui

import h0.e0_2
import app.coroutines.LoopController
import app.launcher4.HomeScreenEditor

suspend fun BatchSync(
    kind: Int,
    count: Int,
    interval: Int,
    connection: e0_2,
    session: HomeScreenEditor,
    controller: LoopController,
) {
    // Each value from pauseAndStart runs one step with the same kind and controller.
    pauseAndStart(count, interval, connection, session) { value: Int ->
        StepRunner(kind, value, controller)
    }
}
