/*
 * A Flow that forwards collection to its source flow after wrapping the downstream collector.
 * Kinds 0, 1 and 2 use a MappingCollector with codes 2, 3 and 26. Kind 3 uses an
 * RssFeedConfigCompanion with code 0, and any higher kind uses one with code 1. source is set
 * after construction and must be non-null before collect runs.
 */
package app.backup;

import app.decode.MappingCollector;
import app.launcher4.RssFeedConfigCompanion;

import java.lang.invoke.VarHandle;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CollectorMapper implements Flow {
    /**
     * Written by the creator after the constructor; collect reads it on every call.
     */
    public kotlinx.coroutines.flow.Flow source;

    public final int kind;

    // Wraps the collector according to kind and forwards collection to the source flow
    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        // kind is read on each collect, so one instance can be collected many times. Each
        // collection gets its own wrapper around that call's collector.
        int i = kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                kotlinx.coroutines.flow.Flow self = this.source;
                MappingCollector wrapper = new MappingCollector(2);
                wrapper.collector = flowCollector;
                // The fence writes collector before the wrapper is handed to the source.
                VarHandle.storeStoreFence();
                // The caller's continuation goes straight to the source, so a suspended collection
                // later resumes the caller directly. Unit is returned here only when the source
                // finishes without suspending.
                if (self.collect(wrapper, continuation) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                break;
            case 1:
                kotlinx.coroutines.flow.Flow self2 = this.source;
                MappingCollector wrapper2 = new MappingCollector(3);
                wrapper2.collector = flowCollector;
                VarHandle.storeStoreFence();
                if (self2.collect(wrapper2, continuation) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                break;
            case 2:
                kotlinx.coroutines.flow.Flow self3 = this.source;
                MappingCollector wrapper3 = new MappingCollector(26);
                wrapper3.collector = flowCollector;
                VarHandle.storeStoreFence();
                if (self3.collect(wrapper3, continuation) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                break;
            case 3:
                kotlinx.coroutines.flow.Flow self4 = this.source;
                // Kinds 3 and above set the wrapper's delegate field instead of collector.
                RssFeedConfigCompanion wrapper4 = new RssFeedConfigCompanion(0);
                wrapper4.delegate = flowCollector;
                VarHandle.storeStoreFence();
                if (self4.collect(wrapper4, continuation) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                break;
            default:
                kotlinx.coroutines.flow.Flow self5 = this.source;
                RssFeedConfigCompanion wrapper5 = new RssFeedConfigCompanion(1);
                wrapper5.delegate = flowCollector;
                VarHandle.storeStoreFence();
                if (self5.collect(wrapper5, continuation) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                break;
        }
        return unit;
    }

    /**
     * kind is fixed at construction; source must still be assigned before the mapper is collected.
     */
    public CollectorMapper(int kindId) {
        this.kind = kindId;
    }
}
