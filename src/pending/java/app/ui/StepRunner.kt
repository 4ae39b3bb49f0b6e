package app.ui

import app.coroutines.ControllerCollector
import app.coroutines.LoopController
import kotlinx.coroutines.delay

suspend fun StepRunner(kind: Int, count: Int, controller: LoopController) {
    when (kind) {
        // Kinds 0 to 3 share the same single update.
        0, 1, 2, 3 -> controller.update(count)

        4 -> {
            val flow = controller.source.flow
            val collector = ControllerCollector(0)
            collector.controller = controller
            // Suspends until the flow completes or the caller is cancelled.
            flow.collect(collector)
        }

        5 -> {
            val state = controller.store.state
            val collector = ControllerCollector(1)
            collector.controller = controller
            state.collect(collector)
        }

        else -> {
            // Refreshes twice, 1.5 seconds apart.
            controller.refresh()
            delay(1500)
            controller.refresh()
        }
    }
}
