/*
 * Turns a callback that takes a BackgroundScaleMode into a no-argument action: after construction
 * the caller fills in callback and argument, and each invoke passes argument to callback and
 * returns Unit.
 */
package esde.ui.components;

import app.prefs.BackgroundScaleMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Action that invokes the stored callback with the stored argument.
 */
public final class ActionInvoker2 implements Function0 {

    public Function1 callback;
    public BackgroundScaleMode argument;
    public final int variant;

    public ActionInvoker2(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call, so variant does not change the result.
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
