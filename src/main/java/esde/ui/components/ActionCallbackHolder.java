/*
 * Adapts a one-argument callback into a no-argument action: callers set callback and the
 * LogoAlignment argument after construction, and invoke passes that argument to the callback and
 * returns Unit.
 */
package esde.ui.components;

import app.prefs.LogoAlignment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Action that invokes the stored callback with the stored argument.
 */
public final class ActionCallbackHolder implements Function0 {

    public Function1 callback;
    public LogoAlignment argument;
    public final int variant;

    public ActionCallbackHolder(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        // Every variant makes the same call. callback must be set before invoke, while a null
        // argument is passed on as is.
        switch (variant) {
            case 0: {
                callback.invoke(argument);
                break;
            }
            case 1: {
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
