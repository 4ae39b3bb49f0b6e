/*
 * Routes an upstream flow into a pipeline chosen by the integer kind, which is fixed at
 * construction. The kinds lead to a helper collector, a retryWhen wrapper, a three-way combine or
 * a tagging collector. The source and operator fields are read only inside collect and must be
 * assigned before it runs, because each branch casts them to the type that branch needs. Each
 * collect builds a fresh helper that forwards into the given downstream collector.
 */
package app.coroutines

import forward.ForwardCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.retryWhen
import relay.RelayCollector
import tagged.TaggedCollector

/**
 * A flow whose behaviour is chosen by [kind]: it collects [source] through a
 * collector or operator built from [operator].
 */
@Suppress("UNCHECKED_CAST")
class SwitchingFlowCollector(val kind: Int) : Flow<Any?> {
    /**
     * For kind 6 this must be an array of flows; for every other kind it must be a single flow.
     */
    var source: Any? = null
    /**
     * What this holds depends on kind: a helper argument, the retry predicate, the combine
     * transform or the tag string. Kind 1 never reads it.
     */
    var operator: Any? = null

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> {
                val upstream = source as Flow<Any?>
                val relay = RelayCollector(6)
                relay.downstream = collector
                relay.argument = operator
                upstream.collect(relay)
            }
            1 -> {
                val upstream = source as Flow<Any?>
                val forward = ForwardCollector(22)
                forward.downstream = collector
                upstream.collect(forward)
            }
            2 -> {
                val upstream = source as Flow<Any?>
                val relay = RelayCollector(12)
                relay.downstream = collector
                relay.argument = operator
                upstream.collect(relay)
            }
            3 -> {
                val upstream = source as Flow<Any?>
                val relay = RelayCollector(13)
                relay.downstream = collector
                relay.argument = operator
                upstream.collect(relay)
            }
            4 -> {
                val upstream = source as Flow<Any?>
                val relay = RelayCollector(14)
                relay.downstream = collector
                relay.argument = operator
                upstream.collect(relay)
            }
            5 -> {
                // Re-collects the upstream while the predicate allows another attempt
                val predicate = operator as suspend FlowCollector<Any?>.(Throwable, Long) -> Boolean
                (source as Flow<Any?>).retryWhen(predicate).collect(collector)
            }
            6 -> {
                // Only the first three flows are combined, and an array shorter than three fails
                // when it is indexed.
                val flows = source as Array<Flow<Any?>>
                val transform = operator as suspend (Any?, Any?, Any?) -> Any?
                combine(flows[0], flows[1], flows[2], transform).collect(collector)
            }
            7 -> {
                val upstream = source as Flow<Any?>
                val tagged = TaggedCollector(0)
                tagged.downstream = collector
                tagged.tag = operator as String
                upstream.collect(tagged)
            }
            else -> {
                // Every kind outside 0 to 7, negative values included, takes this tagged path.
                // Here too, operator must be a String or the cast fails.
                val upstream = source as Flow<Any?>
                val tagged = TaggedCollector(1)
                tagged.downstream = collector
                tagged.tag = operator as String
                upstream.collect(tagged)
            }
        }
    }
}
