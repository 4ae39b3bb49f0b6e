/*
 * A no-argument callback that starts one ScrollStepTask coroutine in the stored scope and returns
 * Unit without waiting for it. The scope, state and amount fields are public and must be set
 * before invoke; kind is fixed at construction.
 */
package app.faq;

import app.keyboard.ScrollStepTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.ScrollState;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Launches a ScrollStepTask for state and amount in scope; kind picks the coroutine's
 * variant: 0 gives 4, 1 gives 5, 2 gives 7, any other value gives 6.
 */
public final class ActionLambda implements Function0 {
    public CoroutineScope scope;
    public ScrollState state;
    public float amount;
    public final int kind;
    public ActionLambda(int i) {
        this.kind = i;
    }
    @Override
    public final Object invoke() {
        // The launch uses the default start mode and adds no context, so the task runs on the
        // scope's own context and invoke returns as soon as the coroutine is scheduled.
        switch (kind) {
            case 0:
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScrollStepTask(this.state, this.amount, 4));
                break;
            case 1:
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScrollStepTask(this.state, this.amount, 5));
                break;
            case 2:
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScrollStepTask(this.state, this.amount, 7));
                break;
            default:
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScrollStepTask(this.state, this.amount, 6));
                break;
        }
        return Unit.INSTANCE;
    }
}
