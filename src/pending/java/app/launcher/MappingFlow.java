/*
 * Flow that, when collected, wraps the downstream collector in a FirstPageCollector carrying index
 * and collects upstream through it. upstream and index must be set before collect is called.
 * COROUTINE_SUSPENDED is passed through; otherwise Unit is returned.
 */
package app.launcher;

import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.lang.invoke.VarHandle;

public final class MappingFlow implements Flow {

    public Flow upstream;

    public int index;

    /**
     * 0 builds FirstPageCollector variant 0; any other value builds variant 1. The rest of the
     * path is identical for both.
     */
    public final int mode;

    public MappingFlow(int i9) {
        this.mode = i9;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.mode) {
            case 0:
                Flow flow = this.upstream;
                int i9 = this.index;
                FirstPageCollector firstPageCollector = new FirstPageCollector(0);
                firstPageCollector.collector = flowCollector;
                firstPageCollector.index = i9;
                // The fence orders the collector's field writes before it is handed to upstream.
                VarHandle.storeStoreFence();
                Object result = flow.collect(firstPageCollector, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            default:
                Flow flow2 = this.upstream;
                int i10 = this.index;
                FirstPageCollector firstPageCollector2 = new FirstPageCollector(1);
                firstPageCollector2.collector = flowCollector;
                firstPageCollector2.index = i10;
                VarHandle.storeStoreFence();
                Object result2 = flow2.collect(firstPageCollector2, continuation);
                return result2 == CoroutineSingletons.COROUTINE_SUSPENDED ? result2 : Unit.INSTANCE;
        }
    }
}
