/*
 * Decides how much of a pointer delta to take when an offset moves past a bound. By default it
 * takes nothing while the moved offset stays on the allowed side of offsetAfter.
 */
package input.pointer;

public interface PointerDeltaConsumer {
    default float consumeDelta(float delta, float offsetBefore, float offsetAfter) {
        float offsetAfter2 = offsetBefore + delta;
        if (delta >= 0.0f && offsetAfter2 <= offsetAfter || delta < 0.0f && offsetAfter2 > offsetAfter) {
            return 0.0f;
        }
        float abs = Math.abs(delta);
        // Otherwise it returns whichever of delta and overshoot is smaller in size. For example,
        // delta 10, before 15 and bound 20 give 25, an overshoot of 5, so 5 is returned.
        float overshoot = offsetAfter2 - offsetAfter;
        if (abs < Math.abs(overshoot)) {
            return delta;
        }
        return overshoot;
    }

    DefaultPointerSettings defaultSettings = DefaultPointerSettings.INSTANCE;
}
