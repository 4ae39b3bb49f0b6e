/*
 * Keeps a handle's visibility and target item as two Compose states and gives an optional haptic
 * buzz on each change. show sets the item before it makes the handle visible. dismiss hides the
 * handle before it clears the item.
 */
package app.display;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.hapticfeedback.HapticFeedbackType;

public final class HandleState {
    /**
     * May be null; with no HapticFeedback, show and dismiss only change state.
     */
    public HapticFeedback haptic;
    public MutableState item;
    public MutableState visible;

    public final void dismiss() {
        HapticFeedback hapticFeedback = this.haptic;
        if (hapticFeedback != null) {
            hapticFeedback.performHapticFeedback_CdsT49E(HapticFeedbackType.Companion.getTextHandleMove_5zf0vsI());
        }
        this.visible.setValue(Boolean.FALSE);
        this.item.setValue(null);
    }

    public final Object getItem() {
        return this.item.getValue();
    }

    public final boolean isVisible() {
        // Casts the stored value, so visible must hold a Boolean and not null.
        return ((Boolean) this.visible.getValue()).booleanValue();
    }

    public final void show(Object obj) {
        HapticFeedback hapticFeedback = this.haptic;
        if (hapticFeedback != null) {
            hapticFeedback.performHapticFeedback_CdsT49E(HapticFeedbackType.Companion.getTextHandleMove_5zf0vsI());
        }
        this.item.setValue(obj);
        this.visible.setValue(Boolean.TRUE);
    }
}
