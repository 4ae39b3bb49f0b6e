/*
 * Handles hardware key events for a horizontal slider. Only the left and right arrow keys are
 * taken, with their direction swapped when rtl is set; any other key returns false so it can reach
 * other handlers. An arrow key returns true even when the slider is disabled or the event is a
 * key-up, but only an enabled key-down changes the value. The new value goes to the function
 * currently held in onChangeState, and only when it differs from valueState.
 */
package app.editor;

import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;
import android.view.KeyEvent;

import androidx.compose.runtime.State;
import androidx.compose.ui.input.key.Key;
import androidx.compose.ui.input.key.KeyEventType;
import androidx.compose.ui.input.key.KeyEvent_androidKt;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedFloatingPointRange;

public final class SliderKeyListener implements Function1 {

    public State valueState;
    public boolean rtl;
    public boolean enabled;
    public ClosedFloatingPointRange range;
    public int steps;
    public State onChangeState;

    @Override
    public final Object invoke(Object obj) {
        KeyEvent keyEvent = ((androidx.compose.ui.input.key.KeyEvent) obj).unbox_impl();
        State valueState = this.valueState;
        boolean rtl = this.rtl;

        int direction;
        long key = KeyEvent_androidKt.getKey_ZmokQxo(keyEvent);
        Key.Companion companion = Key.Companion;
        if (Key.equals_impl0(key, companion.getDirectionLeft_EK5gGoQ())) {
            direction = rtl ? 1 : -1;
        } else if (Key.equals_impl0(key, companion.getDirectionRight_EK5gGoQ())) {
            direction = rtl ? -1 : 1;
        } else {
            return Boolean.FALSE;
        }

        if (this.enabled) {
            int type = KeyEvent_androidKt.getType_ZmokQxo(keyEvent);
            KeyEventType.Companion keyCompanion = KeyEventType.Companion;
            if (KeyEventType.equals_impl0(type, keyCompanion.getKeyDown_CS__XNY())) {
                float currentValue = ((Number) valueState.getValue()).floatValue();
                ClosedFloatingPointRange range = this.range;
                int steps = this.steps;

                range.getClass();
                ClosedFloatingPointRange fr = range;
                float span = ((Number) fr.getEndInclusive()).floatValue() - ((Number) fr.getStart()).floatValue();
                float newValue;

                // With an empty or reversed span, or with no steps, the value is only clamped into
                // the range, so an arrow key moves nothing and reports only when the old value lay
                // outside the range.
                if (span <= 0.0f || steps <= 0) {
                    newValue = ((Number) RangesKt.coerceIn(currentValue, range)).floatValue();
                } else {
                    // Snap to the nearest step, move one step in the key's direction and clamp to the range.
                    float stepSize = span / steps;
                    float fraction = (((Number) RangesKt.coerceIn(currentValue, range)).floatValue() - ((Number) fr.getStart()).floatValue()) / stepSize;
                    // Example: range 0..10 with steps 5 gives stepSize 2; a value of 3.1 gives
                    // fraction 1.55, which rounds to 2, and right adds 1 for index 3 and value
                    // 6.0. At 10 with right, index 6 is clamped to 5, the value stays 10 and
                    // nothing is reported.
                    int index = MathKt.roundToInt(fraction) + direction;
                    int clampedIndex = RangesKt.coerceIn(index, 0, steps);
                    newValue = ((Number) RangesKt.coerceIn(
                            (clampedIndex * stepSize) + ((Number) fr.getStart()).floatValue(), range)).floatValue();
                }

                if (newValue != ((Number) valueState.getValue()).floatValue()) {
                    ((Function1) this.onChangeState.getValue()).invoke(Float.valueOf(newValue));
                }
            }
        }

        return Boolean.TRUE;
    }
}
