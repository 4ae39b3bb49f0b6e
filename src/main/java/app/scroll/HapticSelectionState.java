/*
 * Tracks whether a selection is open, and which item it holds, in two Compose states. A
 * text-handle-move haptic plays before the states change on open and on close.
 */
package app.scroll;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.hapticfeedback.HapticFeedbackType;

public final class HapticSelectionState {
    public MutableState openState;
    public MutableState itemState;
    public HapticFeedback haptics;

    /**
     * A null haptics skips only the feedback, and both states are still updated.
     */
    public final void open(Object item) {
        HapticFeedback it = this.haptics;
        if (it != null) {
            HapticFeedback feedback = it;
            feedback.performHapticFeedback_CdsT49E(HapticFeedbackType.Companion.getTextHandleMove_5zf0vsI());
        }
        this.itemState.setValue(item);
        this.openState.setValue(true);
    }

    /** Performs the haptic feedback alone; a null haptics does nothing. */
    public final void trigger() {
        HapticFeedback it = this.haptics;
        if (it != null) {
            it.performHapticFeedback_CdsT49E(HapticFeedbackType.Companion.getTextHandleMove_5zf0vsI());
        }
    }

    /**
     * The value is unboxed, so openState must hold a non-null Boolean or this throws.
     */
    public final boolean isOpen() {
        return ((Boolean)this.openState.getValue()).booleanValue();
    }

    public final Object getSelectedItem() {
        return this.itemState.getValue();
    }

    public final void close() {
        HapticFeedback it = this.haptics;
        if (it != null) {
            HapticFeedback feedback = it;
            feedback.performHapticFeedback_CdsT49E(HapticFeedbackType.Companion.getTextHandleMove_5zf0vsI());
        }
        // Clearing the flag comes first, then the item, which is the reverse of the order used in
        // open.
        this.openState.setValue(false);
        this.itemState.setValue(null);
    }
}
