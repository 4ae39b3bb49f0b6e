/*
 * Accepts and discards every emitted value, so collecting with it only runs the upstream flow.
 */
package app.launcher4

import kotlinx.coroutines.flow.FlowCollector

class NoOpCollector() : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {}
}
