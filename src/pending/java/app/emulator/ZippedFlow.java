/*
 * Flow whose kind selects one of three combine setups over the flows array. Each branch passes
 * combineInternal an array factory and an EmitMapsContinuation with the branch's index as the
 * transform. Kinds 0 and 2 use DeferredValue factories that build List or Pair arrays sized to
 * flows; kind 1 uses a CancelAction built from flows. collect returns Unit when combining finishes
 * without suspending, and otherwise returns the suspension marker.
 */
package app.emulator;

import app.actions.CancelAction;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import java.lang.invoke.VarHandle;
import kotlinx.coroutines.flow.internal.CombineKt;

public final class ZippedFlow implements Flow {

    public final int kind;

    /**
     * Must be assigned before collect. Its length sets the size of the arrays the factories
     * create.
     */
    public Flow[] flows;

    public ZippedFlow(int i) {
        this.kind = i;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        int i = this.kind;
        Object unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                Flow[] flows = this.flows;
                DeferredValue listArrayFactory = new DeferredValue(0);
                listArrayFactory.target = flows;
                // Orders the store of target before the factory is handed to combineInternal.
                VarHandle.storeStoreFence();
                Object result = CombineKt.combineInternal(flowCollector, flows, listArrayFactory, new EmitMapsContinuation(3, 0, null), continuation);
                // Any result other than COROUTINE_SUSPENDED means combining completed, so Unit is
                // reported instead.
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return unit;
                }
                return result;
            case 1:
                Flow[] flows2 = this.flows;
                Object result2 = CombineKt.combineInternal(flowCollector, flows2, new CancelAction(flows2, 2), new EmitMapsContinuation(3, 1, null), continuation);
                if (result2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return unit;
                }
                return result2;
            // Every kind other than 0 and 1 takes this Pair-array path.
            default:
                Flow[] flows3 = this.flows;
                DeferredValue pairArrayFactory = new DeferredValue(1);
                pairArrayFactory.target = flows3;
                VarHandle.storeStoreFence();
                Object result3 = CombineKt.combineInternal(flowCollector, flows3, pairArrayFactory, new EmitMapsContinuation(3, 2, null), continuation);
                if (result3 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return unit;
                }
                return result3;
        }
    }
}
