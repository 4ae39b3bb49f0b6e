/*
 * Calls controller.update(count) for kinds 0 through 3 and ignores any other kind.
 */
package app.ui

import app.coroutines.LoopController

suspend fun StepRunner(kind: Int, count: Int, controller: LoopController) {
    when (kind) {
        0, 1, 2, 3 -> controller.update(count)
    }
}
