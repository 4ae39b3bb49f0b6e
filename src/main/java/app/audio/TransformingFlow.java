/*
 * A Flow that, on each collect, wraps the downstream collector in a new MappingCollector and
 * collects the upstream MutableStateFlow through it. caseId only selects the MappingCollector
 * variant: 14 for case 0, 15 for case 1 and 28 for any other value. upstream is read once at the
 * start of collect, so it must be set before collection begins.
 */
package app.audio;

import java.lang.invoke.VarHandle;

import app.decode.MappingCollector;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class TransformingFlow implements Flow {
    /**
     * Assigned by the creator after construction; a null value makes collect fail when it calls
     * collect on it.
     */
    public MutableStateFlow upstream;
    public final int caseId;

    /**
     * caseId is fixed at construction and decides which MappingCollector variant every collect
     * creates.
     */
    public TransformingFlow(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        int caseId = this.caseId;
        MutableStateFlow mutableStateFlow = this.upstream;
        switch (caseId) {
            case 0:
                {
                    MappingCollector mappingCollector = new MappingCollector(14);
                    mappingCollector.collector = flowCollector;
                    // The fence orders the collector write before the collector is handed to
                    // upstream, so code on another thread cannot see a null delegate.
                    VarHandle.storeStoreFence();
                    mutableStateFlow.collect(mappingCollector, continuation);
                    break;
                }
            case 1:
                {
                    // Same wiring as case 0, only with variant 15; the fence plays the same role
                    // here.
                    MappingCollector mappingCollector = new MappingCollector(15);
                    mappingCollector.collector = flowCollector;
                    VarHandle.storeStoreFence();
                    mutableStateFlow.collect(mappingCollector, continuation);
                    break;
                }
            default:
                {
                    // Any caseId other than 0 and 1, negative values included, lands here and uses
                    // variant 28.
                    MappingCollector mappingCollector = new MappingCollector(28);
                    mappingCollector.collector = flowCollector;
                    VarHandle.storeStoreFence();
                    mutableStateFlow.collect(mappingCollector, continuation);
                    break;
                }
        }
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
