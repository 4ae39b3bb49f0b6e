/*
 * Suspend lambda run as a launched effect body. When it runs, it starts a separate
 * PermissionStateLoader coroutine in the captured outer scope and hands it the context, cache and
 * four mutable states to fill. invokeSuspend never suspends, so a run finishes in one step and
 * returns Unit. create builds a fresh copy bound to a new continuation, and the coroutine
 * machinery uses that to start each run.
 */
package app.ui.screens;

import kotlinx.coroutines.BuildersKt;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.core.PermissionStateLoader;
import app.launcher.TimedListCache;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchedContentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoroutineScope scope;
    public final Context context;
    public final TimedListCache settingsStore;
    public final MutableState state1;
    public final MutableState state2;
    public final MutableState state3;
    public final MutableState state4;

    public LaunchedContentCoroutine(CoroutineScope scope, Context context, TimedListCache settingsStore, MutableState state1, MutableState state2, MutableState state3, MutableState state4, Continuation continuation) {
        // Arity 2 matches the scope and continuation pair that invoke receives.
        super(2, continuation);
        this.scope = scope;
        this.context = context;
        this.settingsStore = settingsStore;
        this.state1 = state1;
        this.state2 = state2;
        this.state3 = state3;
        this.state4 = state4;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CoroutineScope scope = this.scope;
        Context context = this.context;
        TimedListCache settingsStore = this.settingsStore;
        MutableState state1 = this.state1;
        MutableState state2 = this.state2;
        MutableState state3 = this.state3;
        MutableState state4 = this.state4;
        return new LaunchedContentCoroutine(scope, context, settingsStore, state1, state2, state3, state4, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke always goes through create, so each start gets its own instance, and then drives
        // it immediately with Unit as the resume value.
        LaunchedContentCoroutine create = (LaunchedContentCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // Discarding the result loses nothing, because invokeSuspend always returns Unit rather
        // than the suspension marker.
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resume value carries a failure, before any work starts.
        ResultKt.throwOnFailure(obj);
        CoroutineScope scope = this.scope;
        Context context = this.context;
        TimedListCache settingsStore = this.settingsStore;
        MutableState state1 = this.state1;
        MutableState state2 = this.state2;
        MutableState state3 = this.state3;
        MutableState state4 = this.state4;
        // The loader is launched in the captured outer scope rather than as a child of this
        // coroutine, so its lifetime follows that scope; mask 3 leaves context and start at their
        // defaults.
        BuildersKt.launch$default(scope, null, null, new PermissionStateLoader(context, false, settingsStore, state1, state2, state3, state4, null), 3, null);
        return Unit.INSTANCE;
    }
}
