/*
 * Works like a one-shot focus effect, but the condition is captured at construction, so whether
 * focus moves is fixed for each instance. Invoking it with a false condition does nothing and
 * still returns Unit.
 */
package ui.components.settings;

import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Effect block that moves focus to the requester when the condition holds. */
public final class RequestFocusContinuation implements Function2<Object, Continuation<? super Unit>, Object> {
    public final boolean condition;
    public final FocusRequester focusRequester;

    public RequestFocusContinuation(boolean condition, FocusRequester focusRequester, Continuation<? super Unit> continuation, int arity) {
        this.condition = condition;
        this.focusRequester = focusRequester;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        // The flag is read on each invoke but never changes, so a different outcome needs a new
        // instance.
        if (this.condition) {
            FocusRequester.requestFocus_3ESFkO8$default(this.focusRequester, 0, 1, null);
        }
        return Unit.INSTANCE;
    }
}
