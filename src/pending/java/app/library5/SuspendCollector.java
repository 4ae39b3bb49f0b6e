/*
 * Continuation object for ComposeUiHelpers.scrollToFocusedItem. Its fields hold that function's
 * values across suspension, and resuming re-enters the function with this object as its
 * continuation.
 */
package app.library5;

import androidx.compose.runtime.snapshots.d_2;

import app.ixtelor.theme.MotionToken;
import app.shell.util.ComposeUiHelpers;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import androidx.compose.foundation.lazy.grid.LazyGridState;

/**
 * Continuation state for {@link ComposeUiHelpers#scrollToFocusedItem}.
 */
public final class SuspendCollector extends ContinuationImpl {
    public d_2 snapshotHolder;
    public LazyGridState coroutine;
    public MotionToken viewState;
    public int index; public int total; public int step;
    public float startX; public float startY;
    public boolean done; public int phase;
    public Object result;
    public int stateBits;

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result = obj;
        // The resumed value or failure is saved before re-entry so that scrollToFocusedItem can
        // read it from this object.
        this.result = result;
        // Setting the sign bit of stateBits follows the Kotlin coroutine convention that marks
        // this object as a resumed continuation, not a fresh call.
        stateBits |= Integer.MIN_VALUE;
        return ComposeUiHelpers.scrollToFocusedItem(null, 0, null, false, this);
    }

    public SuspendCollector(Continuation continuation) {
        super(continuation);
    }
}
