/*
 * Wraps a one-argument action as a no-argument callback, so each invoke hands the stored argument
 * to the action and returns Unit; all four switch branches make the same call.
 */
package app.canvas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Passes {@code argument} to {@code action} when invoked. */
public final class CanvasCallback implements Function0 {
    /**
     * Must be set before invoke runs; a null action throws NullPointerException at the call.
     */
    public Function1 action;
    public CanvasApp argument;
    public final int kind;

    public CanvasCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.action.invoke(this.argument);
                break;
            case 1:
                this.action.invoke(this.argument);
                break;
            case 2:
                this.action.invoke(this.argument);
                break;
            default:
                this.action.invoke(this.argument);
                break;
        }
        return Unit.INSTANCE;
    }
}
