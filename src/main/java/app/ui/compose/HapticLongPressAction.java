/*
 * Wraps a callback so that it first plays the long-press haptic effect and then runs next. Every
 * kind does exactly this, in that order.
 */
package app.ui.compose;

import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.hapticfeedback.HapticFeedbackType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final public class HapticLongPressAction implements Function0 {
    public final int kind;
    /**
     * Must be set before invoke. If it is null, a NullPointerException is thrown before next runs.
     */
    public HapticFeedback haptic;
    /**
     * Called only after the haptic call returns. Its result is discarded and Unit is returned
     * instead.
     */
    public Function0 next;

    public HapticLongPressAction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                haptic.performHapticFeedback_CdsT49E(HapticFeedbackType.Companion.getLongPress_5zf0vsI());
                next.invoke();
                return Unit.INSTANCE;
            case 1:
                haptic.performHapticFeedback_CdsT49E(HapticFeedbackType.Companion.getLongPress_5zf0vsI());
                next.invoke();
                return Unit.INSTANCE;
            case 2:
                haptic.performHapticFeedback_CdsT49E(HapticFeedbackType.Companion.getLongPress_5zf0vsI());
                next.invoke();
                return Unit.INSTANCE;
            default:
                haptic.performHapticFeedback_CdsT49E(HapticFeedbackType.Companion.getLongPress_5zf0vsI());
                next.invoke();
                return Unit.INSTANCE;
        }
    }
}
