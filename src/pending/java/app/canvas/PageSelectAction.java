/*
 * With zero or one app in page, visible receives a ConfirmLastApp request for entry.packageName,
 * and pendingState and onDone are left untouched. With two or more, a PageMoveTask is launched on
 * scope, pendingState is cleared and onDone runs at once, without waiting for the move.
 */
package app.canvas;

import androidx.compose.runtime.MutableState;

import java.lang.invoke.VarHandle;

import app.canvas2.LauncherRepository;
import app.ui.PageMoveTask;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

// If [page] holds at most one item, [visible] receives a confirmation request
// for [entry]; otherwise the move is launched on [scope] and [onDone] runs.
public final class PageSelectAction implements Function0 {

    public CanvasFolder page;
    public CanvasApp entry;
    public CoroutineScope scope;
    public Function0 onDone;
    public MutableState visible;
    public LauncherRepository store;
    public int position;
    public MutableState pendingState;

    @Override
    public final Object invoke() {
        if (page.getApps().size() <= 1) {
            ConfirmLastApp request = new ConfirmLastApp(entry.packageName);
            // The fence keeps the request's construction ahead of its hand-off to the state
            // holder.
            VarHandle.storeStoreFence();
            visible.setValue(request);
        } else {
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PageMoveTask(store, position, page, entry, null, 5));
            pendingState.setValue(null);
            onDone.invoke();
        }
        return Unit.INSTANCE;
    }
}
