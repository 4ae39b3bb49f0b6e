/*
 * Nested-scroll hook that adds up leftover user scroll while pullState cannot scroll backward. It
 * calls onThreshold once when the total reaches 80. It never consumes scroll or velocity, so
 * nested scrolling is unchanged.
 */
package app.scroll;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;
import androidx.compose.ui.input.nestedscroll.NestedScrollSource;
import androidx.compose.ui.unit.Velocity;

import androidx.compose.foundation.lazy.grid.LazyGridState;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

public final class PullToRefreshConnection implements NestedScrollConnection {
    public LazyGridState pullState;
    public Function0 onThreshold;
    public float accumulatedDelta;
    public boolean thresholdReached;

    @Override
    public final long onPostScroll_DzOQY0M(long consumed, long available, int source) {
        // Scroll from sources other than user input leaves both the total and the flag as they
        // are.
        if (NestedScrollSource.equals_impl0(source, NestedScrollSource.Companion.getUserInput_WNlRxjI())) {
            // The low 32 bits of the packed offset hold the y component.
            if (Float.intBitsToFloat((int)(available & 4294967295L)) < 0.0f && !this.pullState.getCanScrollBackward()) {
                // Only leftover user scroll with negative y counts, and only while pullState cannot
                // scroll backward. Its magnitude is added.
                this.accumulatedDelta += -Float.intBitsToFloat((int)(available & 4294967295L));
                // For example, leftovers of 30, 30 and 25 give totals of 30, 60 and 85, so the
                // callback runs on the third; thresholdReached then blocks it until a reset.
                if (this.accumulatedDelta >= 80.0f && !this.thresholdReached) {
                    this.thresholdReached = true;
                    this.onThreshold.invoke();
                }
            } else {
                // Any other user post-scroll, such as positive y or pullState able to scroll back,
                // restarts the count.
                this.accumulatedDelta = 0.0f;
                this.thresholdReached = false;
            }
        }
        return Offset.Companion.getZero_F1C5BW0();
    }

    @Override
    public final Object onPostFling_RZ2iAVY(long consumed, long available, Continuation $completion) {
        // When a fling ends, the next pull starts again from zero.
        this.accumulatedDelta = 0.0f;
        this.thresholdReached = false;
        return Velocity.box_impl(Velocity.Companion.getZero_9UxMQ8M());
    }
}
