/*
 * Suspend lambda that turns a pointer Offset into a press offset on the given SliderState. It
 * reads the Y or X coordinate depending on orientation, and mirrors X against the track length
 * when the slider is reversed. It then subtracts baseOffset and writes the result to pressOffset.
 */
package app.ui2;

import kotlin.ResultKt;
import androidx.compose.ui.geometry.Offset;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.gestures.PressGestureScopeImpl;
import kotlin.Unit;

public final class ScrollOffsetUpdater extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final SliderState state;
    /**
     * Holds the packed Offset bits for one invocation; invoke sets it before the body runs.
     */
    public long pointerOffset;

    public ScrollOffsetUpdater(SliderState state, Continuation continuation) {
        // Arity 3 matches Function3's three arguments: scope, offset and continuation.
        super(3, continuation);
        this.state = state;
    }

    @Override
    public final Object invoke(Object scope, Object offset, Object continuation) {
        PressGestureScopeImpl gestureScope = (PressGestureScopeImpl) scope;
        long offsetValue = ((Offset) offset).unbox_impl();
        Continuation completion = (Continuation) continuation;

        // A fresh instance per call keeps pointerOffset per invocation. The body never returns the
        // suspended marker, so invoke returns Unit.INSTANCE directly.
        ScrollOffsetUpdater updater = new ScrollOffsetUpdater(this.state, completion);
        updater.pointerOffset = offsetValue;

        Unit result = Unit.INSTANCE;
        updater.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here before any state is touched.
        ResultKt.throwOnFailure(result);

        long pos = this.pointerOffset;
        SliderState state = this.state;

        float offsetAxis;
        if (state.orientation == Orientation.Vertical) {
            // Y axis (lower 32 bits)
            offsetAxis = Float.intBitsToFloat((int) (pos & 0xFFFFFFFFL));
        } else {
            // X axis (upper 32 bits), mirrored against the track length when reversed
            float rawX = Float.intBitsToFloat((int) (pos >> 32));
            // When reversed, a trackLength of 300 and a rawX of 100 give 200.
            offsetAxis = state.reversed ? state.trackLength.getIntValue() - rawX : rawX;
        }

        // With offsetAxis 200 and baseOffset 40, pressOffset becomes 160. A pointer before the
        // base gives a negative value, which is stored as is.
        float offsetInPx = offsetAxis - state.baseOffset.getFloatValue();
        state.pressOffset.setFloatValue(offsetInPx);

        return Unit.INSTANCE;
    }
}
