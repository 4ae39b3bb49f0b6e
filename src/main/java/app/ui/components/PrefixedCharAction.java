/*
 * Holds a one-argument callback, a string prefix and one character. On invoke it passes the prefix
 * joined with the character to the callback: prefix "k" and '7' give "k7".
 */
package app.ui.components;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class PrefixedCharAction implements Function0 {
    public final int kind;
    /**
     * The callback, prefix and value are set after construction. The callback must be non-null
     * when invoke runs; a null prefix is concatenated as the text "null".
     */
    public Function1 callback;
    public String prefix;
    public char value;

    public PrefixedCharAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Every kind passes the prefix followed by the character
        switch (kind) {
            case 0: {
                Function1 callback = this.callback;
                String prefix = this.prefix;
                char value = this.value;
                callback.invoke(prefix + value);
                break;
            }
            case 1:
                callback.invoke(prefix + value);
                break;
            case 2:
                callback.invoke(prefix + value);
                break;
            case 3:
                callback.invoke(prefix + value);
                break;
            case 4:
                callback.invoke(prefix + value);
                break;
            default:
                callback.invoke(prefix + value);
                break;
        }

        return Unit.INSTANCE;
    }
}
