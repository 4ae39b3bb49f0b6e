/*
 * Collects a flow in one of two modes. Kind 0 reads scroll position triples and, once scrolling
 * stops, reports a state to the helper. Any other kind sends each value to a channel, tagged with
 * scrollThreshold as its index.
 */
package app.ui

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

class PagerFlowCollector(
    private val kind: Int,
    private val scrollThreshold: Int,
    private val destination: Any,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind == 0) {
            val (firstVisibleIndex, firstVisibleItemScrollOffset, isScrolling) = @Suppress("UNCHECKED_CAST") (value as Triple<Int, Int, Boolean>)
            if (!isScrolling) {
                // For indices 0 and 1, the value 2 is reported only past the threshold; for
                // example, index 1 with offset 120 and threshold 100 gives 2. Index 2 always gives
                // 2, and higher indices report nothing.
                when (firstVisibleIndex) {
                    0, 1 -> {
                        if (firstVisibleItemScrollOffset > scrollThreshold) {
                            EditorSpanStateHelper.collect(destination, 2)
                        } else {
                            EditorSpanStateHelper.collect(destination, 0)
                        }
                    }
                    2 -> EditorSpanStateHelper.collect(destination, 2)
                }
            }
        } else {
            @Suppress("UNCHECKED_CAST")
            (destination as SendChannel<IndexedValue<Any?>>).send(IndexedValue(scrollThreshold, value))
            // give the other combined flows a chance to emit
            yield()
        }
    }
}
