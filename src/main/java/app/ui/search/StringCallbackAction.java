/*
 * Wraps a one-argument callback and its argument as a no-argument function: invoke passes argument
 * to callback and returns Unit.
 */
package app.ui.search;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StringCallbackAction implements Function0 {
    /**
     * callback and argument are assigned after construction and read on each invoke, so later
     * assignments take effect.
     */
    public Function1 callback;
    public String argument;
    public final int variant;

    public StringCallbackAction(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        // Every branch makes the same call, so variant does not change the outcome.
        switch (variant) {
            case 0:
                {
                    callback.invoke(argument);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    callback.invoke(argument);
                    return Unit.INSTANCE;
                }
            default:
                {
                    callback.invoke(argument);
                    return Unit.INSTANCE;
                }
        }
    }
}
