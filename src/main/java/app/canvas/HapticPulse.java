/*
 * Function0 that plays one haptic on view when invoked, so view must be assigned first. Kind 0
 * selects HapticKind.Grab and every other kind selects HapticKind.Tick, and both branches then run
 * the same steps.
 */
package app.canvas;

import android.os.Vibrator;
import android.view.View;

import app.refresh.indicator.HapticKind;
import app.refresh.indicator.VibrationHaptics;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

// Plays a grab (kind 0) or tick (other kinds) haptic for [view], falling back
// to the view's own feedback when no vibrator is available.
public final class HapticPulse implements Function0 {

    public View view;
    public final int kind;

    /**
     * kind is fixed at construction, while view is a public field set afterwards.
     */
    public HapticPulse(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                HapticKind hapticKind = HapticKind.Grab;
                // When canVibrate reports false nothing plays at all, not even the view fallback;
                // the fallback runs only when canVibrate is true but vibratorOf returns null.
                if (VibrationHaptics.canVibrate.invoke()) {
                    Vibrator vibrator = VibrationHaptics.vibratorOf.invoke(view);
                    if (vibrator != null) {
                        VibrationHaptics.vibrate.invoke(vibrator, hapticKind);
                    } else {
                        VibrationHaptics.performOnView.invoke(view, hapticKind);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                HapticKind hapticKind = HapticKind.Tick;
                if (VibrationHaptics.canVibrate.invoke()) {
                    Vibrator vibrator = VibrationHaptics.vibratorOf.invoke(view);
                    if (vibrator != null) {
                        VibrationHaptics.vibrate.invoke(vibrator, hapticKind);
                    } else {
                        VibrationHaptics.performOnView.invoke(view, hapticKind);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
