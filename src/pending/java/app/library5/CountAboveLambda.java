package app.library5;

import kotlin.Unit;

/**
 * Suspending two-argument lambda answering whether an int exceeds threshold. All three variants
 * behave identically; variant only selects which copy create builds.
 */
public final class CountAboveLambda extends bc.i_2 implements jc.e_2 {
    public final int variant;
    public int count;
    public final int threshold;

    public CountAboveLambda(int threshold, int variant, zb.c_2 continuation) {
        super(2, continuation);
        this.variant = variant;
        this.threshold = threshold;
    }

    /**
     * Each call yields a new instance carrying this threshold and variant, with count taken from
     * obj, so instances are never reused across calls.
     */
    @Override
    public final zb.c_2 create(Object obj, zb.c_2 continuation) {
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

    /**
     * obj must be a Number; its int value becomes count of the fresh instance.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int iIntValue = ((Number) obj).intValue();
        zb.c_2 continuation = (zb.c_2) obj2;
        switch (this.variant) {
            case 0:
                return ((CountAboveLambda) create(Integer.valueOf(iIntValue), continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((CountAboveLambda) create(Integer.valueOf(iIntValue), continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((CountAboveLambda) create(Integer.valueOf(iIntValue), continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Never suspends: the result is returned directly. The test is strict, so with threshold 3,
     * count 3 gives false and count 4 gives true.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0: {
                ac.a_2 suspended = ac.a_2.COROUTINE_SUSPENDED;
                k5.m5_2.c0(obj);
                return Boolean.valueOf(this.count > this.threshold);
            }
            case 1: {
                ac.a_2 suspended = ac.a_2.COROUTINE_SUSPENDED;
                k5.m5_2.c0(obj);
                return Boolean.valueOf(this.count > this.threshold);
            }
            default: {
                ac.a_2 suspended = ac.a_2.COROUTINE_SUSPENDED;
                k5.m5_2.c0(obj);
                return Boolean.valueOf(this.count > this.threshold);
            }
        }
    }
}
