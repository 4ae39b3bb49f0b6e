/*
 * Holds a one-argument callback plus a prefix string and a suffix char, and on invoke passes their
 * concatenation to the callback, returning Unit; every kind value behaves the same.
 */
package app.keyboard;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class StringCallbackAction implements Function0 {
    public final int kind;
    /**
     * Must be assigned before invoke, since the constructor sets only kind.
     */
    public Function1 onResult;
    public String prefix;
    public char suffix;

    public StringCallbackAction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Java string concatenation: prefix "ab" with suffix 'c' gives "abc", and a null
                // prefix yields "null" followed by the char.
                this.onResult.invoke(this.prefix + this.suffix);
                break;
            case 1:
                this.onResult.invoke(this.prefix + this.suffix);
                break;
            case 2:
                this.onResult.invoke(this.prefix + this.suffix);
                break;
            case 3:
                this.onResult.invoke(this.prefix + this.suffix);
                break;
            case 4:
                this.onResult.invoke(this.prefix + this.suffix);
                break;
            default:
                this.onResult.invoke(this.prefix + this.suffix);
                break;
        }
        return Unit.INSTANCE;
    }
}
