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
    /**
     * scope, state and amount are assigned after construction and must be set before invoke runs.
     */
    public ActionLambda(int i) {
        this.kind = i;
    }
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                CoroutineScope coroutineScope = this.scope;
                ScrollState panelState = this.state;
                float f = this.amount;
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScrollStepTask(panelState, f, 4));
                break;
            case 1:
                CoroutineScope coroutineScope2 = this.scope;
                ScrollState panelState2 = this.state;
                float f2 = this.amount;
                BuildersKt.launch(coroutineScope2, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScrollStepTask(panelState2, f2, 5));
                break;
            case 2:
                CoroutineScope coroutineScope3 = this.scope;
                ScrollState panelState3 = this.state;
                float f3 = this.amount;
                BuildersKt.launch(coroutineScope3, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScrollStepTask(panelState3, f3, 7));
                break;
            default:
                CoroutineScope coroutineScope4 = this.scope;
                ScrollState panelState4 = this.state;
                float f4 = this.amount;
                BuildersKt.launch(coroutineScope4, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScrollStepTask(panelState4, f4, 6));
                break;
        }
        return Unit.INSTANCE;
    }
}
