/*
 * Flow that forwards collection to its upstream through a fresh FlowCollectorWrapper. Mode 0
 * builds the wrapper with 4 and any other mode with 5. upstream must be set before collect is
 * called.
 */
package app.library5;

import app.launcher4.FlowCollectorWrapper;
import java.lang.invoke.VarHandle;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class LibraryFlow implements Flow {
    public yc.j_2 upstream;
    public final int mode;

    public LibraryFlow(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (mode) {
            case 0:
                yc.f_2 flow = this.upstream;
                FlowCollectorWrapper wrapper = new FlowCollectorWrapper(4);
                wrapper.collector = collector;
                // The fence keeps the collector write ordered before the stores that hand the
                // wrapper on.
                VarHandle.storeStoreFence();
                Object res = flow.collect(wrapper, continuation);
                // A suspended upstream collection passes COROUTINE_SUSPENDED back so that the
                // caller suspends too; any completed result is replaced by Unit.
                return res == CoroutineSingletons.COROUTINE_SUSPENDED ? res : Unit.INSTANCE;
            default:
                yc.f_2 flow2 = this.upstream;
                FlowCollectorWrapper wrapper2 = new FlowCollectorWrapper(5);
                wrapper2.collector = collector;
                VarHandle.storeStoreFence();
                Object res2 = flow2.collect(wrapper2, continuation);
                return res2 == CoroutineSingletons.COROUTINE_SUSPENDED ? res2 : Unit.INSTANCE;
        }
    }
}
