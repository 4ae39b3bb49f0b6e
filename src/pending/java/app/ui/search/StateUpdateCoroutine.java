/*
 * A suspend lambda that, when run, writes a MutableState depending on its kind and a captured
 * boolean. Kind 0 sets the state to Defaults.defaultPrefs when value is true. Kind 1 sets it to
 * false when value is false. Any other kind sets it to true when value is true. create copies
 * kind, state and value into a new instance tied to the given continuation, and invoke runs that
 * copy's invokeSuspend straight away. No branch suspends, so each run finishes in that single
 * call.
 */
package app.ui.search;

import kotlin.ResultKt;
import app.common.StringTables;
import app.prefs.Defaults;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class StateUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final MutableState state;
    public final boolean value;

    public StateUpdateCoroutine(int kind, MutableState state, Continuation continuation, boolean value) {
        // Arity 2 matches the two arguments of Function2.
        super(2, continuation);
        this.kind = kind;
        this.value = value;
        this.state = state;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        // Any kind other than 0 or 1 is turned into 2, which invokeSuspend handles in its default
        // branch.
        switch (kind) {
            case 0:
                return new StateUpdateCoroutine(0, state, continuation, value);
            case 1:
                return new StateUpdateCoroutine(1, state, continuation, value);
            default:
                return new StateUpdateCoroutine(2, state, continuation, value);
        }
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        // The first argument is not stored; create uses only the continuation.
        return ((StateUpdateCoroutine) create(p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.kind) {
            case 0:
                // Rethrows if the resumed result is a failure. A successful result is otherwise
                // ignored.
                ResultKt.throwOnFailure($result);
                if (value) {
                    state.setValue(Defaults.defaultPrefs);
                }
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure($result);
                if (!value) {
                    String[] entries = StringTables.entries;
                    state.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure($result);
                if (value) {
                    state.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
        }
    }

}
