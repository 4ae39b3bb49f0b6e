package app.ui2;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.compose.foundation.MutatePriority;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScopeKt;
import androidx.compose.animation.core.MutableTransitionState;

public final class DismissState {
    public MutableTransitionState visibilityState;
    public androidx.compose.foundation.MutatorMutex orientation;
    public kotlinx.coroutines.CancellableContinuation coroutineScope;

    public final void reset() {
        this.visibilityState.setTargetState(Boolean.FALSE);
    }

    /**
     * True while either boolean held by visibilityState, its current or target state, is true.
     */
    public final boolean isActive() {
        MutableTransitionState state = this.visibilityState;
        return ((Boolean) state.getCurrentState()).booleanValue() || ((Boolean) state.getTargetState()).booleanValue();
    }

    public final Object runAnimation(MutatePriority inputMode, SuspendLambda continuation) {
        MultiSuspendLambda suspendBlock = new MultiSuspendLambda(0, this, null);
        androidx.compose.foundation.MutatorMutex currentOrientation = this.orientation;
        MultiStepCoroutine stepCoroutine = new MultiStepCoroutine(this, suspendBlock, inputMode, null, 0);
        // Throws NullPointerException if orientation was never set, before any coroutine work
        // starts.
        currentOrientation.getClass();
        Object result = currentOrientation.mutate(inputMode, stepCoroutine, continuation);
        // The suspended marker must pass through unchanged so the caller suspends. Any other
        // result completes with Unit.INSTANCE.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;
        return Unit.INSTANCE;
    }
}
