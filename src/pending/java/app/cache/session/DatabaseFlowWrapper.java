/*
 * Flow that collects its source through a StateCollector wired to the downstream collector, an
 * AppDatabase and a transform function. collect passes the coroutine's suspension through and
 * otherwise reports Unit.
 */
package app.cache.session;

import app.core.StateCollector;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import java.lang.invoke.VarHandle;

import jr.brian.home.data.database.AppDatabase;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function1;

public final class DatabaseFlowWrapper implements Flow {

    public AppDatabase database;
    public Flow source;
    public Function1 transform;

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Flow source = this.source;
        AppDatabase database = this.database;
        Function1 transform = this.transform;

        StateCollector stateCollector = new StateCollector(3);
        stateCollector.argument = collector;
        stateCollector.scope = database;
        stateCollector.owner = transform;
        // The fence keeps the three field writes ordered before the collector is handed to source.
        VarHandle.storeStoreFence();

        Object result = source.collect(stateCollector, continuation);

        // Only the suspended marker is passed back; any other return from source.collect becomes
        // Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
