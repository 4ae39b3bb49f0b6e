/*
 * Flow that, when collected, wraps the downstream collector in a collector carrying key and index,
 * then collects upstream through it. mode picks the wrapper and what upstream must be. All fields
 * used by the chosen mode must be set before collect runs.
 */
package app.launcher;

import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.lang.invoke.VarHandle;

public final class SettingsFlow implements Flow {

    public String key;

    public int index;

    public Flow upstream;

    /**
     * Read only in mode 0, where it is cast to PositionedLambda.
     */
    public Object lambda;

    /**
     * 0 selects the RememberedLambda path; any other value selects the MutableStateFlow path.
     */
    public final int mode;

    public SettingsFlow(int i9) {
        this.mode = i9;
    }

    /**
     * Mode 0 forwards through a RememberedLambda that carries lambda, index and key. Mode 1
     * requires upstream to be a MutableStateFlow and uses a FilteredMapCollector.
     */
    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.mode) {
            case 0:
                Flow flow = this.upstream;
                PositionedLambda positionedLambda = (PositionedLambda) this.lambda;
                int i9 = this.index;
                String str = this.key;
                RememberedLambda rememberedLambda = new RememberedLambda();
                rememberedLambda.collector = flowCollector;
                rememberedLambda.source = positionedLambda;
                rememberedLambda.index = i9;
                rememberedLambda.key = str;
                VarHandle.storeStoreFence();
                Object result = flow.collect(rememberedLambda, continuation);
                // COROUTINE_SUSPENDED is passed through; otherwise Unit is returned.
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            default:
                MutableStateFlow stateFlow = (MutableStateFlow) this.upstream;
                String str2 = this.key;
                int i10 = this.index;
                FilteredMapCollector filteredMapCollector = new FilteredMapCollector();
                filteredMapCollector.collector = flowCollector;
                filteredMapCollector.key = str2;
                filteredMapCollector.index = i10;
                VarHandle.storeStoreFence();
                stateFlow.collect(filteredMapCollector, continuation);
                // Collecting a StateFlow never completes normally, so this path always reports
                // suspension instead of returning collect's result.
                return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
    }
}
