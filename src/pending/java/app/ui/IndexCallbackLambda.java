/*
 * Forwards an Integer index to target.selectIndex and returns Unit. All four branches of actionId
 * make the same call, so the kind has no effect on the result.
 */
package app.ui;

import app.launcher4.NotificationManager2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class IndexCallbackLambda implements Function1 {
    public final int actionId;
    public final NotificationManager2 target;

    public IndexCallbackLambda(NotificationManager2 notificationManager2, int i) {
        this.actionId = i;
        this.target = notificationManager2;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        int i = actionId;
        // Unboxing throws if the argument is null or is not an Integer.
        int intValue = ((Integer) obj).intValue();
        switch (i) {
            case 0:
                target.selectIndex(intValue);
                break;
            case 1:
                target.selectIndex(intValue);
                break;
            case 2:
                target.selectIndex(intValue);
                break;
            default:
                target.selectIndex(intValue);
                break;
        }
        return Unit.INSTANCE;
    }
}
