/*
 * Holds the resumed result and state for a suspended EsdeRestoreManager.loadOffer_IoAF18A call,
 * and on resumption re-enters that method with itself.
 */
package app.theme4;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.Result;

/** Suspension state for EsdeRestoreManager.loadOffer. */
public final class ThemeLoadContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final EsdeRestoreManager manager;

    public ThemeLoadContinuation(EsdeRestoreManager manager, ContinuationImpl completion) {
        super(completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // The sign bit of state is set before loadOffer_IoAF18A is entered again with this same
        // continuation.
        this.state |= Integer.MIN_VALUE;
        Object value = this.manager.loadOffer_IoAF18A(this);
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        // A value that did not suspend is returned wrapped by Result.box_impl.
        return Result.box_impl(value);
    }
}
