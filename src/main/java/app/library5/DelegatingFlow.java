/*
 * A Flow that collects its upstream through an IdFilteringCollector. Each collect call builds that
 * wrapper from the caller's collector and the stored key. upstream and key must be set before
 * collect. A suspended upstream collection is passed on as COROUTINE_SUSPENDED, and a completed
 * one returns Unit.
 */
package app.library5;

import java.lang.invoke.VarHandle;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class DelegatingFlow implements Flow {
    public Flow upstream;

    public long key;

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Flow delegate = this.upstream;
        IdFilteringCollector collectorWithId = new IdFilteringCollector(flowCollector, this.key);
        // The store-store fence orders the wrapper's field writes before the wrapper is handed to
        // the upstream collect.
        VarHandle.storeStoreFence();
        Object result = delegate.collect(collectorWithId, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
