/*
 * Collects drawer views into the shared current-drawer state. It identifies itself by a function
 * delegate, so two such collectors compare equal when their delegates do.
 */
package app.library5

import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.flow.FlowCollector

class ShelfPublishAdapter : FlowCollector<CardFileDrawerView>, FunctionAdapter {
    override suspend fun emit(value: CardFileDrawerView) {
        // Each emission overwrites the previous drawer, and nothing is queued.
        SharedState.currentDrawer.value = value
    }

    override fun getFunctionDelegate(): Function<*> =
        AdaptedFunctionReference(
            2,
            SharedState,
            SharedState::class.java,
            "publish",
            "publish(Lorg/example/calvivio/library/CardFileDrawerView;)V",
            4
        )

    override fun equals(other: Any?): Boolean {
        // Matches any collector adapter with an equal delegate, not only this class.
        return other is FlowCollector<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
