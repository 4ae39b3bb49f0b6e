/*
 * Runs block in response to pointer gestures, with kind choosing how. Kinds 0, 1, 3 and 4 wrap
 * block in a new callback object and hand it to detectTapGestures. Kind 2 and the default give
 * block to a PointerConsumeHandler inside awaitEachGesture; the two differ only in the handler's
 * last argument.
 */
package app.ui2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import java.lang.invoke.VarHandle;

import app.obsanix.AwaitUtils;
import app.obsanix.FinalPassWaiter;
import app.ui.ComposeActionHandler;
import app.ui.settings.ClickCallback;
import deck.PointerConsumeHandler;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;

// Lambda implementation of PointerInputScope.() -> Unit
public final class PointerInputHandler implements PointerInputEventHandler {
    public final int kind;

    /**
     * Read at each invoke and placed in a fresh handler, so replacing it affects only later
     * invocations.
     */
    public Function0 block;

    public PointerInputHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        int kind = this.kind;
        Object unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                {
                    Function0 block = this.block;
                    ComposeActionHandler handler = new ComposeActionHandler(6);
                    handler.action = block;
                    // Orders the store of block into the handler before the later stores that pass
                    // the handler on, so the handler is not published before its action is
                    // written.
                    VarHandle.storeStoreFence();
                    // Only the fourth callback slot is filled here; the final argument is 7 for
                    // this layout and 13 in kinds 3 and 4, where the callback sits in the second
                    // slot.
                    Object result = AwaitUtils.detectTapGestures(scope, null, null, null, handler, continuation, 7);
                    // COROUTINE_SUSPENDED must be passed up unchanged so the caller suspends; any
                    // other result means detection finished, and Unit is returned.
                    return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
                }
            case 1:
                {
                    Function0 block = this.block;
                    ClickCallback callback = new ClickCallback(13);
                    callback.onClick = block;
                    VarHandle.storeStoreFence();
                    Object result = AwaitUtils.detectTapGestures(scope, null, null, null, callback, continuation, 7);
                    return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
                }
            case 2:
                {
                    Object result = FinalPassWaiter.awaitEachGesture(scope, new PointerConsumeHandler(this.block, null, 0), continuation);
                    return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
                }
            case 3:
                {
                    Function0 block = this.block;
                    ClickCallback callback = new ClickCallback(24);
                    callback.onClick = block;
                    VarHandle.storeStoreFence();
                    Object result = AwaitUtils.detectTapGestures(scope, null, callback, null, null, continuation, 13);
                    return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
                }
            case 4:
                {
                    Function0 block = this.block;
                    ClickCallback callback = new ClickCallback(26);
                    callback.onClick = block;
                    VarHandle.storeStoreFence();
                    Object result = AwaitUtils.detectTapGestures(scope, null, callback, null, null, continuation, 13);
                    return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
                }
            default:
                {
                    // Same as kind 2, except PointerConsumeHandler gets 1 as its last argument.
                    Object result = FinalPassWaiter.awaitEachGesture(scope, new PointerConsumeHandler(this.block, null, 1), continuation);
                    return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
                }
        }
    }
}
