/*
 * On invoke passes the callback the string made by appending index to prefix, e.g. prefix "item"
 * and index 3 give "item3"; every mode does the same.
 */
package app.keyboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Passes the prefix joined with the index to the callback. */
public final class ForwardingAction implements Function0 {
    public Function1 callback;
    public String prefix;
    public int index;
    public final int mode;

    public ForwardingAction(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        // A null prefix is concatenated as the text null, as Java string concatenation does.
        switch (this.mode) {
            case 0:
                this.callback.invoke(this.prefix + this.index);
                break;
            case 1:
                this.callback.invoke(this.prefix + this.index);
                break;
            default:
                this.callback.invoke(this.prefix + this.index);
                break;
        }
        return Unit.INSTANCE;
    }
}
