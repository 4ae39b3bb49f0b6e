/*
 * Adapts a StateFlow into a Flow whose collection runs through a MappingCollector chosen by the
 * variant number. The variant is fixed at construction, while upstream is assigned afterwards and
 * must be set before collect runs. Each collect builds a fresh MappingCollector, stores the
 * downstream collector in it and subscribes it to upstream with the caller's continuation, so
 * suspension and cancellation pass straight through.
 */
package app.decode;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlinx.coroutines.flow.StateFlow;

public final class IndexedFlow implements Flow {
    /**
     * Left null by the constructor, yet every branch calls collect on it, so collecting before
     * assignment throws NullPointerException.
     */
    public StateFlow upstream;
    /**
     * Selects the MappingCollector configuration; values 0 to 12 have their own branches and all
     * others share the default.
     */
    public final int variant;

    public IndexedFlow(int variant) {
        this.variant = variant;
    }

    // Each variant wraps the collector in a differently configured MappingCollector.
    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector collector, Continuation continuation) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        // The variant is translated, not copied, into the MappingCollector argument once it passes
        // 1: variants 2 to 5 give 4 to 7, 6 gives 10, 7 gives 12, 8 gives 13, 9 gives 17, 10 gives
        // 19, 11 gives 20 and 12 gives 21. For example, SettingsSource builds IndexedFlow(1),
        // which yields MappingCollector(1).
        switch (variant) {
            case 0: {
                StateFlow upstream = this.upstream;
                MappingCollector mappingCollector = new MappingCollector(0);
                // The downstream collector is stored before upstream.collect starts, so it is in
                // place before the first value reaches mappingCollector.
                mappingCollector.collector = collector;
                // Passing the caller's continuation means a suspension inside the StateFlow
                // suspends this collect call directly, with no extra frame.
                Object result = upstream.collect(mappingCollector, continuation);
                // COROUTINE_SUSPENDED is handed back unchanged so the caller suspends; any other
                // result is replaced by Unit, the value a completed collect reports.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
            case 1: {
                StateFlow upstream = this.upstream;
                MappingCollector mappingCollector = new MappingCollector(1);
                mappingCollector.collector = collector;
                Object result = upstream.collect(mappingCollector, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
            case 2: {
                StateFlow upstream = this.upstream;
                // This is the first branch where the argument differs from the variant: variant 2
                // configures MappingCollector(4).
                MappingCollector mappingCollector = new MappingCollector(4);
                mappingCollector.collector = collector;
                Object result = upstream.collect(mappingCollector, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
            case 3: {
                StateFlow upstream = this.upstream;
                MappingCollector mappingCollector = new MappingCollector(5);
                mappingCollector.collector = collector;
                Object result = upstream.collect(mappingCollector, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
            case 4: {
                StateFlow upstream = this.upstream;
                MappingCollector mappingCollector = new MappingCollector(6);
                mappingCollector.collector = collector;
                Object result = upstream.collect(mappingCollector, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
            case 5: {
                StateFlow upstream = this.upstream;
                MappingCollector mappingCollector = new MappingCollector(7);
                mappingCollector.collector = collector;
                Object result = upstream.collect(mappingCollector, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
            case 6: {
                StateFlow upstream = this.upstream;
                MappingCollector mappingCollector = new MappingCollector(10);
                mappingCollector.collector = collector;
                Object result = upstream.collect(mappingCollector, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
            case 7: {
                StateFlow upstream = this.upstream;
                MappingCollector mappingCollector = new MappingCollector(12);
                mappingCollector.collector = collector;
                Object result = upstream.collect(mappingCollector, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
            case 8: {
                StateFlow upstream = this.upstream;
                MappingCollector mappingCollector = new MappingCollector(13);
                mappingCollector.collector = collector;
                Object result = upstream.collect(mappingCollector, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
            case 9: {
                StateFlow upstream = this.upstream;
                MappingCollector mappingCollector = new MappingCollector(17);
                mappingCollector.collector = collector;
                Object result = upstream.collect(mappingCollector, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
            case 10: {
                StateFlow upstream = this.upstream;
                MappingCollector mappingCollector = new MappingCollector(19);
                mappingCollector.collector = collector;
                Object result = upstream.collect(mappingCollector, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
            case 11: {
                StateFlow upstream = this.upstream;
                MappingCollector mappingCollector = new MappingCollector(20);
                mappingCollector.collector = collector;
                Object result = upstream.collect(mappingCollector, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
            case 12: {
                StateFlow upstream = this.upstream;
                MappingCollector mappingCollector = new MappingCollector(21);
                mappingCollector.collector = collector;
                Object result = upstream.collect(mappingCollector, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
            // Any variant outside 0 to 12, including negative values, lands here and uses
            // MappingCollector(23).
            default: {
                StateFlow upstream = this.upstream;
                MappingCollector mappingCollector = new MappingCollector(23);
                mappingCollector.collector = collector;
                Object result = upstream.collect(mappingCollector, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
        }
    }
}
