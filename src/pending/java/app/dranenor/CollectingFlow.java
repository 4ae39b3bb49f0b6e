/*
 * Flow adapter that forwards collection of an upstream flow, wrapping the downstream collector in
 * a MappingCollector or a FlowRelay chosen by kind. kind is fixed at construction, but upstream
 * must be assigned before collect runs, or collect throws NullPointerException. Each collect call
 * builds a fresh wrapper, so separate collections never share one.
 */
package app.dranenor;

import app.decode.MappingCollector;
import app.launcher4.FlowRelay;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class CollectingFlow implements Flow {
    public Flow upstream;
    public final int kind;

    public CollectingFlow(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object result;
        // Kinds 0 to 2 pick a MappingCollector variant and kinds 3 and 4 pick a FlowRelay variant.
        // Any other value, negatives included, falls to the default FlowRelay.
        switch (kind) {
            case 0:
            {
                MappingCollector mapping = new MappingCollector(16);
                mapping.collector = collector;
                result = upstream.collect(mapping, continuation);
            } break;
            case 1:
            {
                MappingCollector mapping = new MappingCollector(27);
                mapping.collector = collector;
                result = upstream.collect(mapping, continuation);
            } break;
            case 2:
            {
                MappingCollector mapping = new MappingCollector(29);
                mapping.collector = collector;
                result = upstream.collect(mapping, continuation);
            } break;
            case 3:
            {
                FlowRelay relay = new FlowRelay(2);
                relay.downstream = collector;
                result = upstream.collect(relay, continuation);
            } break;
            case 4:
            {
                FlowRelay relay = new FlowRelay(3);
                relay.downstream = collector;
                result = upstream.collect(relay, continuation);
            } break;
            default:
            {
                FlowRelay relay = new FlowRelay(7);
                relay.downstream = collector;
                result = upstream.collect(relay, continuation);
            } break;
        }
        // The suspension marker must pass through unchanged so that the caller suspends, and any
        // completed result is collapsed to Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
