package app.library5;

import android.view.KeyEvent;

/** Pure press classification: repeat 0 → STEP and clear the last jump time; a repeat held under
    1.2s since the press (down time) → STEP; after that JUMP, but only if ≥ 350ms after the last
    one, else WAIT; no "already jumped" flag, so the NEXT repeat tick that's clear of the window
    jumps naturally. */
public final class KeyPressClassifier {
    public Long lastJumpTime;

    public final ComposeLambdaFactory2 classify(KeyEvent event) {
        event.getClass();
        if (event.getRepeatCount() == 0) {
            lastJumpTime = null;
            return ComposeLambdaFactory2.Step;
        }
        long down = event.getDownTime();
        // Despite the name, this is how long the key has been held: event time minus down time.
        long eventTime = event.getEventTime() - down;
        long t = event.getEventTime();
        if (eventTime < 1200L) return ComposeLambdaFactory2.Step;
        Long last = lastJumpTime;
        // Example: after a jump at 2000 ms, a repeat at 2300 ms waits and one at 2350 ms jumps.
        if (last != null && t - last < 350L) return ComposeLambdaFactory2.Wait;
        lastJumpTime = t;
        return ComposeLambdaFactory2.Jump;
    }
}
