/*
 * Binds a fixed index to a one-argument callback and follows it with a second action. Each invoke
 * passes the boxed index to callback, then runs next, then returns Unit, and both kind branches do
 * the same.
 */
package app.ui.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IndexedAction implements Function0 {
    public int index;
    public Function1 callback;
    public Function0 next;
    public final int kind;

    public IndexedAction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Function1 function1 = this.callback;
                int i = this.index;
                Function0 function0 = this.next;
                // callback runs before next, so next sees any effects of the index being
                // delivered.
                function1.invoke(Integer.valueOf(i));
                function0.invoke();
                break;
            default:
                Function1 function12 = this.callback;
                int i2 = this.index;
                Function0 function02 = this.next;
                function12.invoke(Integer.valueOf(i2));
                function02.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
