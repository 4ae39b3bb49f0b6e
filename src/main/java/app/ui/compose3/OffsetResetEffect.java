/*
 * A suspendable body that moves the X and Y offset states to fixed target values, but only while
 * the visibility state holds false; when it holds true the offsets are left alone. The constructor
 * captures the targets and states, create copies them into a new instance for each run, and invoke
 * runs that instance's body at once.
 */
package app.ui.compose3;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class OffsetResetEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final float targetOffsetX;
    public final float targetOffsetY;
    public final MutableState visibleState;
    public final MutableFloatState offsetXState;
    public final MutableFloatState offsetYState;

    public OffsetResetEffect(float f, float f2, MutableState mutableState, MutableFloatState mutableFloatState, MutableFloatState mutableFloatState2, Continuation continuation) {
        super(2, continuation);
        this.targetOffsetX = f;
        this.targetOffsetY = f2;
        this.visibleState = mutableState;
        this.offsetXState = mutableFloatState;
        this.offsetYState = mutableFloatState2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MutableFloatState mutableFloatState = this.offsetXState;
        MutableFloatState mutableFloatState2 = this.offsetYState;
        return new OffsetResetEffect(this.targetOffsetX, this.targetOffsetY, this.visibleState, mutableFloatState, mutableFloatState2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance is built so the values captured by this one stay as they are; the body
        // never reads the scope.
        OffsetResetEffect offsetResetEffect = (OffsetResetEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        offsetResetEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, before any state is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        // visibleState must hold a non-null Boolean, because the cast and unboxing throw
        // otherwise.
        if (!((Boolean) this.visibleState.getValue()).booleanValue()) {
            this.offsetXState.setFloatValue(this.targetOffsetX);
            this.offsetYState.setFloatValue(this.targetOffsetY);
        }
        // Returns without suspending, so the body finishes in its first step.
        return Unit.INSTANCE;
    }
}
