/*
 * Drag callback that unboxes two Float deltas and a Long timestamp, then launches a
 * PointerGestureHandler coroutine in gestureScope on the IO dispatcher. It hands that coroutine
 * the trackpad state, both scale factors and both accumulated-offset states, and returns Unit at
 * once without waiting for the work. TrackpadScreenContent fills the public fields before it
 * stores an instance.
 */
package app.ui.screens;

import androidx.compose.runtime.MutableFloatState;

import app.home.tasks.TrackpadState;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DragGestureHandler3 implements Function3 {
    public CoroutineScope gestureScope;
    public TrackpadState trackpadState;
    public float scaleX;
    public float scaleY;
    public MutableFloatState accumulatedX;
    public MutableFloatState accumulatedY;

    @Override
    public Object invoke(Object arg1, Object arg2, Object arg3) {
        // Arguments of any other boxed type make these casts throw ClassCastException.
        float deltaX = ((Float) arg1).floatValue();
        float deltaY = ((Float) arg2).floatValue();
        long timestamp = ((Long) arg3).longValue();
        // Value unused; the read only initializes the holder class.
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        BuildersKt.launch(
            gestureScope, Dispatchers.getIO(), CoroutineStart.DEFAULT,
            new PointerGestureHandler(
                trackpadState,
                deltaX,
                deltaY,
                timestamp,
                scaleX,
                scaleY,
                accumulatedX,
                accumulatedY,
                null
            ));
        return Unit.INSTANCE;
    }
}
