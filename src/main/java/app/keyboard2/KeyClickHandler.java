/*
 * Turns a no-argument call into a call of a one-argument callback: invoke chooses a fixed argument
 * from type, hands it to callback, and then returns Unit.
 */
package app.keyboard2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class KeyClickHandler implements Function0 {
    /**
     * Must be assigned before invoke runs, because invoke calls it without a null check and a null
     * callback fails with NullPointerException.
     */
    public Function1 callback;
    public final int type;

    public KeyClickHandler(int type) {
        this.type = type;
    }

    /** Each type passes its own fixed value to the callback. */
    @Override
    public final Object invoke() {
        Function1 callback = this.callback;
        // Types 1 and 4 both pass FALSE; type 2 and every value outside 0 to 4 pass TRUE.
        switch (type) {
            case 0: {
                callback.invoke(BlockedResult.INSTANCE);
                break;
            }
            case 1: {
                callback.invoke(Boolean.FALSE);
                break;
            }
            case 2: {
                callback.invoke(Boolean.TRUE);
                break;
            }
            case 3: {
                callback.invoke(null);
                break;
            }
            case 4: {
                callback.invoke(Boolean.FALSE);
                break;
            }
            default: {
                callback.invoke(Boolean.TRUE);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
