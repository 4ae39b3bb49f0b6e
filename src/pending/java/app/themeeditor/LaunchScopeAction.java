/*
 * Works as a no-argument callback over the CoroutineScope held in scope, which both branches read,
 * so it has to be set before invoke runs.
 */
package app.themeeditor;

import app.route.SuspendTaskLambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.animation.core.SuspendAnimationKt;

/**
 * Type 0 passes a new SuspendTaskLambda to BuildersKt.launch on scope; other types read the scope's
 * coroutine context.
 */
public final class LaunchScopeAction implements Function0 {
    public CoroutineScope scope;
    public final int type;

    public LaunchScopeAction(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                // The returned job is dropped and Unit comes back at once, without waiting for the
                // task.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendTaskLambda(2, 3, null));
                return Unit.INSTANCE;
            default:
                // Returns the duration scale found in the scope's context, boxed as an Object.
                return SuspendAnimationKt.getDurationScale(this.scope.getCoroutineContext());
        }
    }
}
