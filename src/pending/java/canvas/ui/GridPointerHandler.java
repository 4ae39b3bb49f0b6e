/*
 * Pointer-input handler that wires one grid entry into awaitTapGesture. Each invoke bundles the
 * entry, the AppWidgetManager and pendingState into a DispatchAction. It also binds two helpers to
 * dragState and one to scrollState. Everything is then passed with the provider name, grid state
 * and drag offset, and any suspension is handed back to the caller.
 */
package canvas.ui;

import android.appwidget.AppWidgetManager;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import app.faq.MutableStateAction;
import app.launcher.model.LauncherEntry;
import app.systems2.DispatchAction;
import app.ui.StateLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.lang.invoke.VarHandle;

public final class GridPointerHandler implements PointerInputEventHandler {
    public State gridState;
    public State dragOffset;
    public MutableState dragState;
    public State scrollState;
    public AppWidgetManager widgetManager;
    public State pendingState;
    public LauncherEntry target;
    public String providerName;

    @Override
    public final Object invoke(PointerInputScope scope, Continuation synthetic) {
        final String center = this.providerName;
        final State line = this.gridState;
        final State key = this.dragOffset;
        final LauncherEntry opaque = this.target;
        final AppWidgetManager value = this.widgetManager;
        final State pendingState = this.pendingState;
        DispatchAction continuation = new DispatchAction(29);
        // The entry goes into second, the manager into first and pendingState into third; all
        // three writes finish before the fence publishes the object.
        continuation.second = opaque;
        continuation.first = value;
        continuation.third = pendingState;
        VarHandle.storeStoreFence();
        // Both of the next two helpers receive this same MutableState, so they act on one shared
        // drag state.
        final MutableState state = this.dragState;
        FocusStateHandler actionId = new FocusStateHandler(12);
        actionId.state = state;
        VarHandle.storeStoreFence();
        MutableStateAction localStateRecord = new MutableStateAction(23);
        localStateRecord.state = state;
        VarHandle.storeStoreFence();
        final State scrollState = this.scrollState;
        StateLambda rotation = new StateLambda(21);
        rotation.state = scrollState;
        VarHandle.storeStoreFence();
        Object result = CanvasGridLayoutKt.awaitTapGesture(scope, center, line, key, continuation, actionId, localStateRecord, rotation, synthetic);
        // COROUTINE_SUSPENDED passes straight back so the caller suspends; a finished gesture ends
        // the handler with Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;
        return Unit.INSTANCE;
    }
}
