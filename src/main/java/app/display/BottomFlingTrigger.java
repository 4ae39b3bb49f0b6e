/*
 * Detects a drag that keeps going past the bottom of a list. As a nested-scroll connection, it
 * adds up the upward scroll that is left over from user input while the list state says it cannot
 * scroll forward. It fires once per gesture. The fields have no constructor, so state and
 * onTrigger must be assigned before any scroll arrives.
 */
package app.display;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;
import androidx.compose.ui.input.nestedscroll.NestedScrollSource;
import androidx.compose.ui.unit.Velocity;

import kotlin.coroutines.Continuation;
import androidx.compose.foundation.lazy.LazyListState;

import kotlin.jvm.functions.Function0;

// Fires onTrigger once the user keeps dragging past the end of the list by 80px.
public final class BottomFlingTrigger implements NestedScrollConnection {
    public float accumulated;
    public Function0 onTrigger;
    public LazyListState state;
    public boolean triggered;

    @Override
    public final Object onPostFling_RZ2iAVY(long j, long j2, Continuation continuation) {
        // When a fling ends, the gesture is over, so the next drag counts from zero and can fire
        // again.
        this.accumulated = 0.0f;
        this.triggered = false;
        return Velocity.box_impl(Velocity.Companion.getZero_9UxMQ8M());
    }

    @Override
    public final long onPostScroll_DzOQY0M(long j, long j2, int i) {
        if (NestedScrollSource.equals_impl0(i, NestedScrollSource.Companion.getUserInput_WNlRxjI())) {
            // vertical component of the scroll left over after the list consumed its part
            float dy = Float.intBitsToFloat((int) (j2 & 4294967295L));
            if (dy < 0.0f && !this.state.getCanScrollForward()) {
                this.accumulated += -dy;
                // The triggered flag allows only one call per drag. For example, leftovers of 50
                // and then 40 reach 90 and fire, and a further 30 does not.
                if (this.accumulated >= 80.0f && !this.triggered) {
                    this.triggered = true;
                    this.onTrigger.invoke();
                }
            } else {
                this.accumulated = 0.0f;
                this.triggered = false;
            }
        }
        // Returning zero consumes none of the leftover scroll, so the connection only watches.
        return Offset.Companion.getZero_F1C5BW0();
    }
}
