/*
 * When invoked, passes a string prefix followed by the decimal form of an int to a one-argument
 * callback, then returns Unit; for example, "row" and 12 give "row12".
 */
package app.ui.components;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class PrefixedStringAction implements Function0 {
    public final int kind;
    public Function1 callback;
    public String prefix;
    /**
     * Joined through string concatenation, so negative values keep their minus sign: "p" and -3
     * give "p-3".
     */
    public int number;

    public PrefixedStringAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Every kind passes the prefix followed by the number
        switch (kind) {
            case 0: {
                Function1 callback = this.callback;
                String prefix = this.prefix;
                int number = this.number;
                callback.invoke(prefix + number);
                break;
            }
            case 1:
                callback.invoke(prefix + number);
                break;
            default:
                callback.invoke(prefix + number);
                break;
        }

        return Unit.INSTANCE;
    }

}
