package app.refresh.indicator;

import app.themeeditor.ActionInvoker;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.HapticFeedbackConstants;
import android.view.View;

import java.lang.invoke.VarHandle;

import timing.TickTimestamp;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Haptic ticks, rate-limited so that at most one fires per 60 time units.
 */
public final class VibrationHaptics {

    public static final VibrationHaptics instance = new VibrationHaptics();

    /**
     * False suppresses every tick.
     */
    public static Function0 isEnabled = new ActionInvoker(20);

    public static final TickTimestamp lastTick;

    public static final UptimeMillisFunction timeSource;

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

    public static final Function1<View, Vibrator> vibratorProvider;

    public static final Function2<Vibrator, HapticKind, Unit> vibrateFn;

    public static final Function2<View, HapticKind, Unit> viewVibrateFn;

    static {
        TickTimestamp timestamp = new TickTimestamp();
        // Starts far below any clock reading, so the first tick always passes the 60 check.
        timestamp.first = -4611686018427387904L;
        timestamp.second = -4611686018427387904L;
        VarHandle.storeStoreFence();
        lastTick = timestamp;
        timeSource = UptimeMillisFunction.Companion.getUPTIME_MILLIS();
        // The tick takes the same steps as app.canvas.HapticPulse.
        vibratorProvider = vibratorOf;
        vibrateFn = vibrate;
        viewVibrateFn = performOnView;
    }

    public static void tick(final View view) {
        final long now = ((Number) timeSource.invoke()).longValue();
        // When disabled, lastTick is not updated, so enabling again allows an immediate tick.
        if (!(Boolean) isEnabled.invoke()) return;
        final TickTimestamp lastTick = VibrationHaptics.lastTick;
        // For example, ticks at 100 and 150 give a difference of 50, so the second is dropped. A
        // tick at 160 fires.
        if (now - lastTick.first >= 60L) {
            // The time is recorded before vibrating, whichever haptics path runs.
            lastTick.first = now;
            final HapticKind kind = HapticKind.Tick;

            // Falls back to the view's own haptics when no vibrator is available.
            final Vibrator vibrator = VibrationHaptics.vibratorProvider.invoke(view);
            if (vibrator != null && VibrationHaptics.canVibrate.invoke()) {
                VibrationHaptics.vibrateFn.invoke(vibrator, kind);
            } else {
                VibrationHaptics.viewVibrateFn.invoke(view, kind);
            }
        }
    }

}
