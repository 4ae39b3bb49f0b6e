/*
 * Nested-scroll hook for a lazy grid that turns a shared expanded flag on and, while the flag is
 * on, absorbs leftover scroll and fling. Pre-scroll sets the flag when the vertical delta is
 * positive and the grid is not at its very top. Post-scroll then cancels any job held in the
 * second state, launches a ChainedSuspendTask on the given scope and stores the new job there.
 * Post-fling returns all remaining velocity. While the flag is off, each hook defers to the
 * interface default.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;
import androidx.compose.ui.unit.Velocity;

import app.library.ChainedSuspendTask;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class FlingScrollConnection implements NestedScrollConnection {
    public final LazyGridState pagerState;
    public final MutableState expandedState$delegate;
    public final MutableState flingJob$delegate;
    public final CoroutineScope flingExecutor;

    public FlingScrollConnection(LazyGridState gridStateHolder, MutableState mutableState, MutableState mutableState2, CoroutineScope coroutineScope) {
        this.pagerState = gridStateHolder;
        this.expandedState$delegate = mutableState;
        this.flingJob$delegate = mutableState2;
        this.flingExecutor = coroutineScope;
    }

    @Override // androidx.compose.ui.input.nestedscroll.NestedScrollConnection
    public final Object onPostFling_RZ2iAVY(long j, long j2, Continuation continuation) {
        // Returning the whole available velocity reports it as consumed by this connection, so
        // none is left over while expanded.
        if ((Boolean) this.expandedState$delegate.getValue()) {
            return Velocity.box_impl(j2);
        }
        return NestedScrollConnection.super.onPostFling_RZ2iAVY(j, j2, continuation);
    }

    @Override // androidx.compose.ui.input.nestedscroll.NestedScrollConnection
    public final long onPostScroll_DzOQY0M(long j, long j2, int i) {
        MutableState expandedState = this.expandedState$delegate;
        if ((Boolean) expandedState.getValue()) {
            MutableState mutableState = this.flingJob$delegate;
            Job job = (Job) mutableState.getValue();
            // Only one job is kept. The previous job is cancelled before a new one replaces it, so
            // repeated scroll events do not leave earlier tasks running.
            if (job != null) {
                job.cancel(null);
            }
            mutableState.setValue(BuildersKt.launch(this.flingExecutor, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChainedSuspendTask(expandedState, mutableState, null, 4)));
            // Returns all of available, which reports the leftover scroll as consumed by this
            // connection.
            return j2;
        }
        return NestedScrollConnection.super.onPostScroll_DzOQY0M(j, j2, i);
    }

    @Override // androidx.compose.ui.input.nestedscroll.NestedScrollConnection
    public final long onPreScroll_OzD1aCk(long j, int i) {
        // The low 32 bits of the packed offset hold the vertical delta.
        if (Float.intBitsToFloat((int) (j & 4294967295L)) > 0.0f) {
            LazyGridState gridStateHolder = this.pagerState;
            // The top means item index 0 with offset 0. Either value being non-zero counts as away
            // from the top, for example index 0 with offset 12.
            if (gridStateHolder.getFirstVisibleItemIndex() != 0 || gridStateHolder.getFirstVisibleItemScrollOffset() != 0) {
                this.expandedState$delegate.setValue(Boolean.TRUE);
            }
        }
        return NestedScrollConnection.super.onPreScroll_OzD1aCk(j, i);
    }
}
