/*
 * Nested scroll handler for a lazy grid that sets a shared expanded flag and, while that flag is
 * true, swallows leftover scroll and fling. Pre-scroll sets the flag on positive vertical
 * movement, unless g() and h() on the grid state both return 0. Post-scroll then cancels any Job
 * held in scrollState, launches a SuspendBlock on the given scope and stores the new Job.
 * Post-fling consumes the remaining velocity.
 */
package app.ui.screens;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;
import androidx.compose.ui.unit.Velocity;

import app.ui.compose3.SuspendBlock;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class RefreshNestedScrollConnection implements NestedScrollConnection {
    public final LazyGridState filterState;
    public final MutableState expandedState;
    public final MutableState scrollState;
    public final CoroutineScope scope;

    public RefreshNestedScrollConnection(LazyGridState listState, MutableState mutableState, MutableState mutableState2, CoroutineScope coroutineScope) {
        this.filterState = listState;
        this.expandedState = mutableState;
        this.scrollState = mutableState2;
        this.scope = coroutineScope;
    }

    @Override
    public final long onPreScroll_OzD1aCk(long available, int source) {
        // the low 32 bits of the packed offset hold the y value
        if (Float.intBitsToFloat((int) (0xffffffffL & available)) > 0.0f) {
            LazyGridState state = this.filterState;
            // When g() and h() both return 0, the flag is left untouched. On every path,
            // pre-scroll returns the default result, which consumes nothing.
            if (state.g() == 0 && state.h() == 0) {
                return NestedScrollConnection.super.onPreScroll_OzD1aCk(available, source);
            }
            this.expandedState.setValue(Boolean.TRUE);
        }
        return NestedScrollConnection.super.onPreScroll_OzD1aCk(available, source);
    }

    @Override
    public final long onPostScroll_DzOQY0M(long consumed, long available, int source) {
        MutableState expanded = this.expandedState;
        if ((Boolean) expanded.getValue()) {
            MutableState jobState = this.scrollState;
            Job currentJob = (Job) jobState.getValue();
            // Cancelling before relaunching means each post-scroll event replaces the stored job
            // rather than adding another one beside it.
            if (currentJob != null) {
                currentJob.cancel(null);
            }
            SuspendBlock block = new SuspendBlock(expanded, jobState, null);
            jobState.setValue(BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block));
            // Returning all of available marks the leftover scroll as consumed, so outer scroll
            // containers receive none of it while expanded.
            return available;
        }
        return NestedScrollConnection.super.onPostScroll_DzOQY0M(consumed, available, source);
    }

    @Override
    public final Object onPostFling_RZ2iAVY(long consumed, long available, Continuation anonymousClazz) {
        if ((Boolean) this.expandedState.getValue()) {
            // The same rule applies to flings: the whole remaining velocity is reported as
            // consumed.
            return Velocity.box_impl(available);
        }
        return NestedScrollConnection.super.onPostFling_RZ2iAVY(consumed, available, anonymousClazz);
    }
}
