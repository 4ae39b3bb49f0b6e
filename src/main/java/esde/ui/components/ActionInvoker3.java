/*
 * Wraps a callback that takes a GameImageType as a no-argument action: invoke passes the stored
 * argument, set after construction along with callback, to that callback and returns Unit.
 */
package esde.ui.components;

import app.launcher2.GameImageType;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Action that invokes the stored callback with the stored argument.
 */
public final class ActionInvoker3 implements Function0 {

    public Function1 callback;
    public GameImageType argument;
    public final int variant;

    public ActionInvoker3(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call. A null callback throws here.
        switch (variant) {
            case 0: {
                callback.invoke(argument);
                break;
            }
            default: {
                callback.invoke(argument);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
