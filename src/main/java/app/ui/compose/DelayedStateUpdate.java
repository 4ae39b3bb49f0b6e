package app.ui.compose;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.List;

import bubbles.BubbleBurst;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

/**
 * Removes the burst with the given id from the bursts state 700 ms after it was launched, as the
 * first body of AppPagesCoroutine does.
 */
public final class DelayedStateUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState bursts;
    public final int id;
    public final int kind;
    public int label;

    public DelayedStateUpdate(MutableState bursts, int id, Continuation completion, int kind) {
        super(2, completion);
        this.bursts = bursts;
        this.id = id;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DelayedStateUpdate(this.bursts, this.id, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DelayedStateUpdate) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (this.label == 0) {
            kotlin.ResultKt.throwOnFailure(result);
            // The label is set before the delay, so the resume goes on to the removal.
            this.label = 1;
            if (DelayKt.delay(700L, this) == suspended) {
                return suspended;
            }
        } else if (this.label == 1) {
            kotlin.ResultKt.throwOnFailure(result);
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        List items = (List) this.bursts.getValue();
        ArrayList remaining = new ArrayList();
        // Every burst with the id is dropped; a new list is stored so that readers see the change.
        for (Object item : items) {
            if (((BubbleBurst) item).id != this.id) {
                remaining.add(item);
            }
        }
        this.bursts.setValue(remaining);
        return Unit.INSTANCE;
    }
}
