/*
 * A pointer-input handler that runs tap-gesture detection on the given scope. One of its callbacks
 * is a LongPressDragHandler built from this object's seven fields. The fields are read each time
 * invoke runs, so they must be assigned before the pointer input starts. Values changed later are
 * not seen by a detector that is already running.
 */
package app.ui.compose;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.compose.ui.unit.Density;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.gestures.TapGestureDetectorKt;

public final class PointerDragHandler
implements PointerInputEventHandler {
    public Function2 dragHandler;
    public Density density;
    public HapticFeedback haptics;
    public MutableState dragActive;
    public MutableState currentOffset;
    /**
     * Passed unchanged to the long-press handler together with the three state holders it updates.
     */
    public float threshold;
    public MutableState dragOffset;

    @Override
    public final Object invoke(PointerInputScope object, Continuation object2) {
        // Callbacks passed as null fall back to the detector's defaults.
        Object object3 = TapGestureDetectorKt.detectTapGestures$default(object, null, null, new LongPressDragHandler(this.dragHandler, this.density, this.haptics, this.dragActive, this.currentOffset, this.threshold, this.dragOffset), null, object2, 11, null);
        // The suspended marker is returned as is so the coroutine machinery can resume later; any
        // completed result is replaced by Unit.
        if (object3 != CoroutineSingletons.COROUTINE_SUSPENDED) {
            object3 = Unit.INSTANCE;
        }
        return object3;
    }
}
