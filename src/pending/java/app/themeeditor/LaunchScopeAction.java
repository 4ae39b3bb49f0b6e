package app.themeeditor;

import app.route.SuspendTaskLambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Type 0 passes a new SuspendTaskLambda to uc.a0_2.A on scope; other types read the scope's
 * coroutine context.
 */
public final class LaunchScopeAction implements Function0 {
    public uc.y_2 scope;
    public final int type;

    public LaunchScopeAction(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                uc.a0_2.A(this.scope, null, null, new SuspendTaskLambda(2, 3, null), 3);
                return Unit.INSTANCE;
            default:
                return u.k1_2.h(this.scope.getCoroutineContext());
        }
    }
}
