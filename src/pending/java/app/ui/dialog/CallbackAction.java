/*
 * Wraps a one-argument callback and its item as a no-argument action; invoking it passes the item
 * to the callback and returns Unit.
 */
package app.ui.dialog;

import app.model.TargetItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackAction implements Function0 {
    public Function1 $callback;
    public TargetItem $item;
    public final int kind;

    public CallbackAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind 0 and every other kind make the same call, so the kind does not change the result;
        // a null callback throws NullPointerException.
        switch (kind) {
            case 0:
                {
                    this.$callback.invoke(this.$item);
                    break;
                }
            default:
                {
                    this.$callback.invoke(this.$item);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
