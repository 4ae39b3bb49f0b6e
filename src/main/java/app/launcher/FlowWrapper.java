/*
 * Wraps upstream so that collecting it sends every value through a new DataStoreMapper. kind
 * chooses the mapper's variant, and the mapper's downstream is the caller's collector. Each
 * collect call builds its own mapper, so separate collections share no mapper state. upstream must
 * be assigned before collect runs, since it is dereferenced without a check.
 */
package app.launcher;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

import java.lang.invoke.VarHandle;

public final class FlowWrapper implements Flow {

    public Flow upstream;
    /**
     * 0 selects mapper variant 1, 1 selects variant 2, and any other value selects variant 5.
     */
    public final int kind;

    public FlowWrapper(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object collect(final FlowCollector collector, final Continuation continuation) {
        switch (this.kind) {
            case 0: {
                final Flow upstream3 = this.upstream;
                final DataStoreMapper stateFactoryKt3 = new DataStoreMapper(1);
                stateFactoryKt3.downstream = collector;
                // The fence keeps the downstream assignment from being reordered past the point
                // where the mapper is handed to upstream.
                VarHandle.storeStoreFence();
                final Object obj3 = upstream3.collect(stateFactoryKt3, continuation);
                // COROUTINE_SUSPENDED is passed straight back so the caller suspends as well. Any
                // other return means upstream has finished, and Unit is returned.
                if (obj3 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return obj3;
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final Flow upstream2 = this.upstream;
                final DataStoreMapper stateFactoryKt2 = new DataStoreMapper(2);
                stateFactoryKt2.downstream = collector;
                VarHandle.storeStoreFence();
                final Object obj2 = upstream2.collect(stateFactoryKt2, continuation);
                if (obj2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return obj2;
                }
                return Unit.INSTANCE;
            }
            default: {
                final Flow upstream = this.upstream;
                final DataStoreMapper stateFactoryKt = new DataStoreMapper(5);
                stateFactoryKt.downstream = collector;
                VarHandle.storeStoreFence();
                final Object obj = upstream.collect(stateFactoryKt, continuation);
                if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return obj;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
