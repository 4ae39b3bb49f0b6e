/*
 * Detects a drag that keeps going past the top of a list. It adds up the downward scroll left over
 * from user input while canTrigger returns false, and calls onTrigger once when the sum reaches
 * 80. The sum and the one-shot flag reset when a fling ends, or on a user scroll where dy is not
 * positive or canTrigger returns true.
 */
package app.display;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;
import androidx.compose.ui.input.nestedscroll.NestedScrollSource;
import androidx.compose.ui.unit.Velocity;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function0;

public final class TopFlingTrigger implements NestedScrollConnection {
    public final Function0 canTrigger;
    public float accumulated;
    public boolean triggered;
    public final Function0 onTrigger;

    /**
     * Both functions are fixed for the object's life. canTrigger is called on each user scroll
     * with a positive dy.
     */
    public TopFlingTrigger(Function0 canTrigger, Function0 onTrigger) {
        this.canTrigger = canTrigger;
        this.onTrigger = onTrigger;
    }

    @Override
    public final Object onPostFling_RZ2iAVY(long j, long j2, Continuation continuation) {
        this.accumulated = 0.0f;
        this.triggered = false;
        return Velocity.box_impl(Velocity.Companion.getZero_9UxMQ8M());
    }

    @Override
    public final long onPostScroll_DzOQY0M(long consumed, long available, int i) {
        // Scroll from a fling or any other non-user source is ignored and leaves the sum as it
        // was.
        if (NestedScrollSource.equals_impl0(i, NestedScrollSource.Companion.getUserInput_WNlRxjI())) {
            // vertical component of the scroll left over after the list consumed its part
            float dy = Float.intBitsToFloat((int) (available & 0xFFFFFFFFL));
            // For example, leftovers of 30, 30 and 25 add up to 85 and fire on the third. An
            // upward move or a true canTrigger in between resets the sum to 0.
            if (dy > 0.0f && !((Boolean) this.canTrigger.invoke()).booleanValue()) {
                this.accumulated += dy;
                if (this.accumulated >= 80.0f && !this.triggered) {
                    this.triggered = true;
                    this.onTrigger.invoke();
                }
            } else {
                this.accumulated = 0.0f;
                this.triggered = false;
            }
        }
        // Returning zero consumes none of the leftover scroll.
        return Offset.Companion.getZero_F1C5BW0();
    }
}
