/*
 * Keeps a signed pull offset in pullOffset from nested scroll events and calls the current
 * onRefresh function when a fling starts with the offset below -120. Leftover downward scroll
 * (positive y after the children scrolled) raises the offset up to 60. Leftover upward scroll
 * lowers it with no floor. While the offset is positive, an upward pre-scroll is consumed to bring
 * it back toward zero. Both fling phases reset the offset to 0, so each gesture starts from zero.
 */
package app.keyboard;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;
import androidx.compose.ui.unit.Velocity;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

/** Tracks the pull distance and fires the refresh callback when the pull is released far enough. */
public final class PullToRefreshScrollConnection implements NestedScrollConnection {
    /**
     * Positive values are capped at 60 by onPostScroll; negative values are not bounded.
     */
    public MutableFloatState pullOffset;
    /**
     * Read at fling time rather than stored once, so the Function0 the state holds at that moment
     * is the one invoked.
     */
    public State onRefresh;

    @Override
    public final Object onPostFling_RZ2iAVY(long consumed, long available, Continuation continuation) {
        // Resets after the fling so no offset carries into the next gesture; reports zero velocity
        // consumed.
        this.pullOffset.setFloatValue(0.0f);
        return Velocity.box_impl(Velocity.Companion.getZero_9UxMQ8M());
    }

    @Override
    public final long onPostScroll_DzOQY0M(long consumed, long available, int source) {
        MutableFloatState mutableFloatState = this.pullOffset;
        // Lower 32 bits of the packed offset hold the y value.
        long y = available & 4294967295L;
        // Leftover downward scroll adds to the offset, capped: 50 plus 20 would be 70 and is
        // stored as 60.
        if (Float.intBitsToFloat((int) y) > 0.0f) {
            float floatValue = mutableFloatState.getFloatValue();
            float fIntBitsToFloat = floatValue + Float.intBitsToFloat((int) y);
            mutableFloatState.setFloatValue(fIntBitsToFloat > 60.0f ? 60.0f : fIntBitsToFloat);
        }
        // Leftover upward scroll is added as is, which is how the offset reaches the -120 refresh
        // threshold.
        if (Float.intBitsToFloat((int) y) < 0.0f) {
            float floatValue2 = mutableFloatState.getFloatValue();
            mutableFloatState.setFloatValue(Float.intBitsToFloat((int) y) + floatValue2);
        }
        // Reports nothing consumed, so tracking the offset never takes scroll away from the
        // parent.
        return Offset.Companion.getZero_F1C5BW0();
    }

    @Override
    public final Object onPreFling_QWom1Mo(long available, Continuation continuation) {
        MutableFloatState mutableFloatState = this.pullOffset;
        // Refresh fires only below -120; exactly -120 does not trigger it.
        if (mutableFloatState.getFloatValue() < -120.0f) {
            ((Function0) this.onRefresh.getValue()).invoke();
        }
        mutableFloatState.setFloatValue(0.0f);
        return Velocity.box_impl(Velocity.Companion.getZero_9UxMQ8M());
    }

    @Override
    public final long onPreScroll_OzD1aCk(long available, int source) {
        MutableFloatState mutableFloatState = this.pullOffset;
        // Only a positive offset is wound back here, before the children scroll.
        if (mutableFloatState.getFloatValue() > 0.0f) {
            long y = available & 4294967295L;
            if (Float.intBitsToFloat((int) y) < 0.0f) {
                float fIntBitsToFloat = Float.intBitsToFloat((int) y);
                float fMinus = -mutableFloatState.getFloatValue();
                // Limits the consumed amount to the offset: with offset 25 and y of -40, -25 is
                // consumed and the offset becomes 0.
                if (fIntBitsToFloat < fMinus) {
                    fIntBitsToFloat = fMinus;
                }
                mutableFloatState.setFloatValue(mutableFloatState.getFloatValue() + fIntBitsToFloat);
                // Packs x=0 into the upper 32 bits and the consumed y into the lower 32 bits, so
                // in the example the children receive the remaining -15.
                return Offset.constructor_impl((Float.floatToRawIntBits(fIntBitsToFloat) & 4294967295L) | ((long) Float.floatToRawIntBits(0.0f) << 32));
            }
        }
        return Offset.Companion.getZero_F1C5BW0();
    }
}
