/*
 * Wraps a focus request as a two-argument function of a scope and a continuation, the shape of a
 * suspending effect block. Invoking it asks the stored requester for focus and returns Unit
 * without suspending.
 */
package ui.components.dialog;

import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Effect block that moves focus to the requester once, when the effect first runs. */
public final class RequestFocusCoroutine implements Function2<Object, Continuation<? super Unit>, Object> {
    public final FocusRequester focusRequester;

    public RequestFocusCoroutine(FocusRequester focusRequester, Continuation<? super Unit> continuation, int arity) {
        this.focusRequester = focusRequester;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        FocusRequester.requestFocus_3ESFkO8$default(this.focusRequester, 0, 1, null);
        return Unit.INSTANCE;
    }
}
