/*
 * Steps a counter by one each time it is called with a boolean: true adds one, false subtracts
 * one, and the stored value is clamped so it never drops below zero. Both branches of the variant
 * switch apply the same step to the owner's itemCount state.
 */
package app.ui.settings;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Function1 that receives a boolean and steps the owner's item count up or
 * down by one, never going below zero.
 */
public final class CounterStepLambda1 implements Function1 {

    public final int variant;
    /**
     * Must be assigned before invoke runs, because invoke reads owner.itemCount without a null
     * check.
     */
    public KeyNavState owner;

    public CounterStepLambda1(int variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke(Object arg) {
        int variant = this.variant;
        KeyNavState owner = this.owner;
        // Unboxing the argument means a null argument throws instead of counting as either
        // direction.
        boolean up = (Boolean) arg;
        switch (variant) {
            case 0:
                {
                    MutableIntState itemCount = owner.itemCount;
                    int next = itemCount.getIntValue() + (up ? 1 : -1);
                    // Only the lower bound is clamped: from 0 with up false, next is -1 and 0 is
                    // stored; from 3 with up true, 4 is stored.
                    itemCount.setIntValue(next < 0 ? 0 : next);
                    break;
                }
            default:
                {
                    MutableIntState itemCount = owner.itemCount;
                    int next = itemCount.getIntValue() + (up ? 1 : -1);
                    itemCount.setIntValue(next < 0 ? 0 : next);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
