/*
 * A nested-scroll connection that only observes: it looks at scroll left over after children have
 * taken their share. It calls onThreshold once when a single uninterrupted run of positive
 * vertical user-input leftovers adds up to 80. It never consumes scroll itself, and a fling or any
 * break in the run starts the count over.
 */
package app.scroll;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;
import androidx.compose.ui.input.nestedscroll.NestedScrollSource;
import androidx.compose.ui.unit.Velocity;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

public final class NestedScrollThreshold implements NestedScrollConnection {
    public final Function0 isBusy;
    public float accumulatedDelta;
    public boolean thresholdReached;
    public final Function0 onThreshold;

    public NestedScrollThreshold(Function0 isBusy, Function0 onThreshold) {
        this.isBusy = isBusy;
        this.onThreshold = onThreshold;
    }

    // Sums the unconsumed positive vertical user scroll and fires onThreshold once when it reaches 80.
    @Override
    public final long onPostScroll_DzOQY0M(long consumed, long available, int source) {
        if (NestedScrollSource.equals_impl0(source, NestedScrollSource.Companion.getUserInput_WNlRxjI())) {
            // The y component is stored in the low 32 bits of the packed Offset. A zero or
            // negative y, or isBusy returning true, restarts the run, so 50 then 0 then 50 never
            // fires.
            if (Float.intBitsToFloat((int) (available & 4294967295L)) <= 0.0f || ((Boolean) this.isBusy.invoke()).booleanValue()) {
                this.accumulatedDelta = 0.0f;
                this.thresholdReached = false;
            } else {
                this.accumulatedDelta += Float.intBitsToFloat((int) (available & 4294967295L));
                if (this.accumulatedDelta >= 80.0f && !this.thresholdReached) {
                    this.thresholdReached = true;
                    this.onThreshold.invoke();
                }
            }
        }
        return Offset.Companion.getZero_F1C5BW0();
    }

    @Override
    public final Object onPostFling_RZ2iAVY(long consumed, long available, Continuation completion) {
        // Resetting here lets the next gesture reach the threshold and fire again.
        this.accumulatedDelta = 0.0f;
        this.thresholdReached = false;
        return Velocity.box_impl(Velocity.Companion.getZero_9UxMQ8M());
    }
}
