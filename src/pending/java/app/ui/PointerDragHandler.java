/*
 * Starts gesture detection for a pointer input scope. Each call builds one ShelfContentLambda that
 * captures the drag threshold, scroll state, coroutine scope, pressed state and the pointer scope
 * itself, then passes it to detectGestures. The suspending result is handed back under the
 * coroutine convention.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import java.lang.invoke.VarHandle;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import app.obsanix.DetectGesturesKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import ui.lazy.ListScrollState;

public final class PointerDragHandler implements PointerInputEventHandler {
    public CoroutineScope scope;
    public ListScrollState scrollState;
    public float threshold;
    public MutableState pressed;

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        // Fields are copied to locals once, so the lambda gets the values as of this call even if
        // the fields are reassigned later.
        float dragThreshold = threshold;
        ListScrollState listState = scrollState;
        CoroutineScope coroutineScope = scope;
        MutableState mutableState = pressed;
        ShelfContentLambda shelfLambda = new ShelfContentLambda(0);
        shelfLambda.spacing = dragThreshold;
        shelfLambda.items = pointerInputScope;
        shelfLambda.state = listState;
        shelfLambda.focusScope = coroutineScope;
        shelfLambda.widthState = mutableState;
        // Orders the lambda's field writes before detectGestures can use it from another thread.
        VarHandle.storeStoreFence();
        Object h = DetectGesturesKt.detectGestures(pointerInputScope, null, shelfLambda, continuation, 7);
        // COROUTINE_SUSPENDED tells the caller to wait for resumption; any other result means the
        // call finished, and Unit is returned.
        return h == CoroutineSingletons.COROUTINE_SUSPENDED ? h : kotlin.Unit.INSTANCE;
    }
}
