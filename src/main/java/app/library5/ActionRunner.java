/*
 * Wraps a one-argument callback and its item as a no-argument function, so a caller can run action
 * on item later and get Unit back.
 */
package app.library5;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionRunner implements Function0 {
    public Function1 action;
    public LibraryItem item;
    public final int mode;

    public ActionRunner(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        // Modes 0, 1 and any other all apply action to item in the same way; both fields must be
        // set before invoke runs.
        switch (mode) {
            case 0:
                {
                    action.invoke(item);
                    break;
                }
            case 1:
                {
                    action.invoke(item);
                    break;
                }
            default:
                {
                    action.invoke(item);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
