package app.refresh.indicator;

import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.HapticFeedbackConstants;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The steps of a haptic pulse, written from app.canvas.HapticPulse, which asks canVibrate first,
 * then plays the kind on the view's vibrator, or through the view's own feedback when it has none.
 */
public final class VibrationHaptics {
    /** A tick is played with VibrationConstants' touch attributes, which need API 33. */
    public static final Function0<Boolean> canVibrate = () -> Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;

    /** The vibrator of the view's context, or null when the device has none. */
    public static final Function1<View, Vibrator> vibratorOf = view -> {
        Vibrator vibrator = view.getContext().getSystemService(Vibrator.class);
        return vibrator != null && vibrator.hasVibrator() ? vibrator : null;
    };

    /** A heavy click for a grab; otherwise a tick, tagged as touch feedback. */
    public static final Function2<Vibrator, HapticKind, Unit> vibrate = (vibrator, kind) -> {
        if (kind == HapticKind.Grab) {
            vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_HEAVY_CLICK));
        } else {
            vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK), VibrationConstants.TICK_ATTRIBUTES);
        }
        return Unit.INSTANCE;
    };

    /** The view's own long-press feedback for a grab, a clock tick otherwise. */
    public static final Function2<View, HapticKind, Unit> performOnView = (view, kind) -> {
        view.performHapticFeedback(kind == HapticKind.Grab ? HapticFeedbackConstants.LONG_PRESS : HapticFeedbackConstants.CLOCK_TICK);
        return Unit.INSTANCE;
    };

    private VibrationHaptics() {
    }
}
