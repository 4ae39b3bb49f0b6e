/*
 * Suspend lambda that tests whether an integer is strictly greater than a fixed threshold and
 * returns the answer as a Boolean without ever suspending. invoke unboxes its first argument, and
 * create builds a fresh instance with the same threshold and variant and stores that number in
 * count. invokeSuspend on that new instance does the comparison. The three variant branches build
 * and compare in the same way.
 */
package app.library5;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class CountAboveLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int variant;
    /**
     * Set only by create, on the fresh instance; the instance that invoke is called on keeps its
     * own count unchanged.
     */
    public int count;
    public final int threshold;

    public CountAboveLambda(int threshold, int variant, Continuation continuation) {
        super(2, continuation);
        this.variant = variant;
        this.threshold = threshold;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0: {
                CountAboveLambda lambda = new CountAboveLambda(this.threshold, 0, continuation);
                lambda.count = ((Number) obj).intValue();
                return lambda;
            }
            case 1: {
                CountAboveLambda lambda = new CountAboveLambda(this.threshold, 1, continuation);
                lambda.count = ((Number) obj).intValue();
                return lambda;
            }
            default: {
                CountAboveLambda lambda = new CountAboveLambda(this.threshold, 2, continuation);
                lambda.count = ((Number) obj).intValue();
                return lambda;
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be the Continuation that the new instance is created with.
        int iIntValue = ((Number) obj).intValue();
        Continuation continuation = (Continuation) obj2;
        switch (this.variant) {
            case 0:
                return ((CountAboveLambda) create(Integer.valueOf(iIntValue), continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((CountAboveLambda) create(Integer.valueOf(iIntValue), continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((CountAboveLambda) create(Integer.valueOf(iIntValue), continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows when the incoming result is a failure, so a failed resume never reaches
                // the comparison.
                ResultKt.throwOnFailure(obj);
                // The comparison is strict: with threshold 3, a count of 5 gives true and a count
                // of 3 gives false.
                return Boolean.valueOf(this.count > this.threshold);
            }
            case 1: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return Boolean.valueOf(this.count > this.threshold);
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return Boolean.valueOf(this.count > this.threshold);
            }
        }
    }
}
