/*
 * Zero-argument callback that hands its value string to callback and returns Unit. All three
 * branches of the variant switch make the same call, so variant does not change the outcome. Both
 * fields are public and must be set before invoke; a null callback throws NullPointerException.
 */
package app.ui.compose3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Passes the stored value to the callback. */
public final class ValueCallbackLambda implements Function0 {
    public Function1 callback;
    public String value;
    public final int variant;

    public ValueCallbackLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    callback.invoke(value);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    callback.invoke(value);
                    return Unit.INSTANCE;
                }
            default:
                {
                    callback.invoke(value);
                    return Unit.INSTANCE;
                }
        }
    }
}
