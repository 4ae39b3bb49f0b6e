/*
 * Packages a deferred call picked by variant: variant 0 passes the negated amount and the argument
 * to a FrameAnimator target, and any other variant calls a two-argument function target with the
 * argument and the amount.
 */
package app.ui.compose2;

import app.refresh.indicator.FrameAnimator;

import kotlin.Unit;

import app.launcher.model.CanvasItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ixtelor.theme.JarnMotion;

public final class DeferredAction implements Function0 {
    public float amount;
    public Object target;
    public Object argument;
    public final int variant;

    /**
     * Only the variant is fixed here; target, argument and amount must be assigned before invoke,
     * because both branches cast and use them.
     */
    public DeferredAction(int i) {
        variant = i;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                ((FrameAnimator) target).applyDelta(-amount, (JarnMotion) argument);
                break;
            default:
                {
                    ((Function2) target).invoke((CanvasItem) argument, amount);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
