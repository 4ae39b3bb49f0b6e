/*
 * Pointer-input handler that runs a BannerContent body once per gesture through awaitEachGesture.
 * That body gets the start and end thresholds in pixels and their callbacks.
 */
package app.scroll;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.gestures.ForEachGestureKt;

public final class TopEdgePullDownHandler implements PointerInputEventHandler {
    public float startPx;
    public Function0 onStart;
    public float endPx;
    public Function0 onEnd;

    @Override
    public final Object invoke(PointerInputScope $this$pointerInput, Continuation<? super Unit> $completion) {
        // Hands both pixel thresholds and both callbacks to ForEachGestureKt.awaitEachGesture for this pointer scope.
        Object target = ForEachGestureKt.awaitEachGesture($this$pointerInput, new BannerContent(startPx, onStart, endPx, onEnd, null), $completion);
        // A suspended result is passed up unchanged so the caller can resume later; a completed
        // loop yields Unit.
        if (target != CoroutineSingletons.COROUTINE_SUSPENDED) return Unit.INSTANCE;
        return target;
    }
}
