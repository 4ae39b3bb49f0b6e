package app.library5;

import java.lang.invoke.VarHandle;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class DelegatingFlow implements xc.i_2 {
    public xc.i_2 upstream;

    public long key;

    @Override
    public final Object collect(xc.j_2 flowCollector, Continuation continuation) {
        xc.i_2 delegate = this.upstream;
        long j = this.key;
        IdFilteringCollector collectorWithId = new IdFilteringCollector();
        collectorWithId.upstream = flowCollector;
        collectorWithId.systemId = j;
        // Publishes both fields before the wrapper is handed to upstream.
        VarHandle.storeStoreFence();
        Object result = delegate.collect(collectorWithId, continuation);
        // The suspension marker is passed back unchanged so the caller suspends too. Any completed
        // result becomes Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return vb.z_2.a;
    }
}
