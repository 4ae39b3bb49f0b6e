/*
 * Binds an AppInfo to a one-argument callback so it can be used where a no-argument callback is
 * needed. Invoking it calls action with value and returns Unit, the same way for every kind.
 */
package app.ui.compose;

import app.model2.AppInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

final public class ValueConsumerAction implements Function0 {
    public final int kind;
    public Function1 action;
    public AppInfo value;;

    /**
     * Leaves action and value unset. action must be assigned before invoke or the call throws
     * NullPointerException, while a value left null is passed on as null.
     */
    public ValueConsumerAction(int i) {
        this.kind = i;
    }

    public ValueConsumerAction(Function1 appInfoFunction1, AppInfo appInfo, int i) {
        this.kind = i;
        this.action = appInfoFunction1;
        this.value = appInfo;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                action.invoke(value);
                return Unit.INSTANCE;
            case 1:
                action.invoke(value);
                return Unit.INSTANCE;
            case 2:
                action.invoke(value);
                return Unit.INSTANCE;
            case 3:
                action.invoke(value);
                return Unit.INSTANCE;
            case 4:
                action.invoke(value);
                return Unit.INSTANCE;
            case 5:
                action.invoke(value);
                return Unit.INSTANCE;
            case 6:
                action.invoke(value);
                return Unit.INSTANCE;
            default:
                action.invoke(value);
                return Unit.INSTANCE;
        }
    }
}
