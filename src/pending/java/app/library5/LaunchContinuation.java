/*
 * Serves as the continuation object for the suspend function LibraryFocusGridKt.restoreFocus. Its
 * fields keep values across suspension, and label records where to resume. invokeSuspend stores
 * the incoming result and re-enters restoreFocus with this object.
 */
package app.library5;

import androidx.compose.ui.focus.FocusRequester;

import containers.ItemContainer;
import continuations.TaskContinuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import androidx.compose.foundation.lazy.grid.LazyGridState;

public final class LaunchContinuation extends ContinuationImpl {
    public ItemContainer container;
    public FocusRequester requester;
    public LazyGridState gridState;
    public PendingAction action;
    public int index;
    public Object result;
    public int label;

    public LaunchContinuation(TaskContinuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells restoreFocus that this object is resuming, so it
        // reads its state from here.
        this.label |= Integer.MIN_VALUE;
        return LibraryFocusGridKt.restoreFocus(null, 0, null, null, null, this);
    }
}
