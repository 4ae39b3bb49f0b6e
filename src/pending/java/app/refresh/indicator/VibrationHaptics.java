package app.refresh.indicator;

import app.themeeditor.ActionInvoker;
import android.os.Vibrator;
import android.view.View;

import java.lang.invoke.VarHandle;

import app.ui.ComposeLambdaDispatcher;
import timing.TickTimestamp;
import kotlin.jvm.functions.Function0;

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

    public static final u.y1_2 vibratorProvider;

    public static final ComposeLambdaDispatcher vibrateFn;

    public static final ComposeLambdaDispatcher viewVibrateFn;

    static {
        TickTimestamp timestamp = new TickTimestamp();
        // Starts far below any clock reading, so the first tick always passes the 60 check.
        timestamp.first = -4611686018427387904L;
        timestamp.second = -4611686018427387904L;
        VarHandle.storeStoreFence();
        lastTick = timestamp;
        timeSource = UptimeMillisFunction.INSTANCE;
        vibratorProvider = new u.y1_2(6);
        vibrateFn = new ComposeLambdaDispatcher(3);
        viewVibrateFn = new ComposeLambdaDispatcher(4);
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
            final DecorLayerLookup kind = DecorLayerLookup.Tick;

            // Falls back to the view's own haptics when no vibrator is available.
            final Vibrator vibrator = (Vibrator) VibrationHaptics.vibratorProvider.invoke(view);
            if (vibrator != null) {
                VibrationHaptics.vibrateFn.invoke(vibrator, kind);
            } else {
                VibrationHaptics.viewVibrateFn.invoke(view, kind);
            }
        }
    }

}
