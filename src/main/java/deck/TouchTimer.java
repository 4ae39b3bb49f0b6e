/*
 * Tracks when the last touch happened and whether a value is pending. reset stamps the current
 * wall-clock time and clears pending, which makes isPending return false.
 */
package deck;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;

public final class TouchTimer {
    public MutableLongState lastTouch;
    public MutableState<Long> pending;

    public static void reset(TouchTimer timer) {
        long time = System.currentTimeMillis();
        timer.lastTouch.setLongValue(time);
        timer.pending.setValue(null);
    }

    public final boolean isPending() {
        return this.pending.getValue() != null;
    }
}
