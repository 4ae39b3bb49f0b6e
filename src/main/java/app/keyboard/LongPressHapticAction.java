/*
 * Wraps a long-press callback so that each call first fires the long-press haptic on the held
 * HapticFeedback and then runs the held callback, returning Unit.
 */
package app.keyboard;

import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.hapticfeedback.HapticFeedbackType;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class LongPressHapticAction implements Function0 {
    /**
     * Selects a switch branch, but the branches for 0, 1, 2 and any other value are identical, so
     * the value does not change behavior.
     */
    public final int kind;
    /**
     * Both this field and onLongPress are left null by the constructor and must be assigned before
     * invoke, or it throws NullPointerException.
     */
    public HapticFeedback hapticFeedback;
    public Function0 onLongPress;

    public LongPressHapticAction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // The haptic runs before the callback, so feedback is issued even if the callback
                // then throws.
                this.hapticFeedback.performHapticFeedback_CdsT49E(HapticFeedbackType.Companion.getLongPress_5zf0vsI());
                this.onLongPress.invoke();
                break;
            case 1:
                this.hapticFeedback.performHapticFeedback_CdsT49E(HapticFeedbackType.Companion.getLongPress_5zf0vsI());
                this.onLongPress.invoke();
                break;
            case 2:
                this.hapticFeedback.performHapticFeedback_CdsT49E(HapticFeedbackType.Companion.getLongPress_5zf0vsI());
                this.onLongPress.invoke();
                break;
            default:
                this.hapticFeedback.performHapticFeedback_CdsT49E(HapticFeedbackType.Companion.getLongPress_5zf0vsI());
                this.onLongPress.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
