/*
 * Replaces the default rule with one that subtracts a share of offsetAfter from the incoming
 * delta.
 */
package input.pointer;

public final class DampedPointerDelta implements PointerDeltaConsumer {
    @Override
    public final float consumeDelta(float delta, float offsetBefore, float offsetAfter) {
        // Adding and then subtracting delta cancels out, so offsetOver equals the absolute value
        // of offsetBefore.
        float offsetOver = Math.abs(offsetBefore + delta - delta);
        float consumed = 0.3f * offsetAfter - 0.0f * offsetOver;
        boolean full = offsetOver <= offsetAfter;
        // Caps the amount subtracted at offsetAfter minus offsetOver. For example, delta 10,
        // before 18 and after 20 give consumed 6, then 2, and return 8.
        if (full && offsetAfter - consumed < offsetOver) {
            consumed = offsetAfter - offsetOver;
        }
        return delta - consumed;
    }
}
