/*
 * Coroutine body that passes prefKey to WallpaperDisplayKt.isUriReadable and stores the negated
 * answer in a Compose MutableState, so the state reads true when the check fails. Launching calls
 * invoke with a CoroutineScope and a Continuation. Invoke builds a fresh instance with the same
 * captures through create and runs invokeSuspend on it directly. The body has no suspension point,
 * so it finishes in that one call and returns Unit. The variant only decides which copy create
 * makes, and all three branches run identical steps.
 */
package app.playback;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import brirevan.helpers.HomeUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import ui.components.wallpaper.WallpaperDisplayKt;

public final class StateUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int variant;
    public final Context context;
    public final String prefKey;
    public final MutableState state;

    public StateUpdateCoroutine(Context context, String prefKey, MutableState state, Continuation completion, int variant) {
        // Arity 2 matches invoke's two arguments, the scope and the continuation.
        super(2, completion);
        this.variant = variant;
        this.context = context;
        this.prefKey = prefKey;
        this.state = state;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (variant) {
            case 0: {
                MutableState state = this.state;
                return new StateUpdateCoroutine(context, prefKey, state, completion, 0);
            }
            case 1: {
                MutableState state = this.state;
                return new StateUpdateCoroutine(context, prefKey, state, completion, 1);
            }
            default: {
                MutableState state = this.state;
                return new StateUpdateCoroutine(context, prefKey, state, completion, 2);
            }
        }
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        int variant = this.variant;
        CoroutineScope scope = (CoroutineScope) value;
        Continuation completion = (Continuation) continuation;
        switch (variant) {
            case 0: {
                StateUpdateCoroutine created = (StateUpdateCoroutine) create(scope, completion);
                Unit unit = Unit.INSTANCE;
                // Runs the copy's body at once and drops its result, returning Unit; this holds
                // because the body never suspends.
                created.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                StateUpdateCoroutine created = (StateUpdateCoroutine) create(scope, completion);
                Unit unit = Unit.INSTANCE;
                created.invokeSuspend(unit);
                return unit;
            }
            default: {
                StateUpdateCoroutine created = (StateUpdateCoroutine) create(scope, completion);
                Unit unit = Unit.INSTANCE;
                created.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object value) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        String prefKey = this.prefKey;
        Context context = this.context;
        MutableState state = this.state;
        switch (variant) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // The resume value goes through HomeUtils.throwIfFailure before state is written,
                // so if that call throws, state keeps its previous value.
                HomeUtils.throwIfFailure(value);
                // For example, isUriReadable returning false sets state to true, and returning
                // true sets it to false.
                state.setValue(!WallpaperDisplayKt.isUriReadable(context, prefKey));
                return unit;
            }
            case 1: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                HomeUtils.throwIfFailure(value);
                state.setValue(!WallpaperDisplayKt.isUriReadable(context, prefKey));
                return unit;
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                HomeUtils.throwIfFailure(value);
                state.setValue(!WallpaperDisplayKt.isUriReadable(context, prefKey));
                return unit;
            }
        }
    }
}
