package gesture;

import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.hapticfeedback.HapticFeedbackType;

import kotlin.coroutines.Continuation;
import app.interaction.AnimationSpec;
import app.interaction.HoverStart;

import kotlin.Unit;

import flow.ValueCollector;

public final class LongPressHapticListener implements ValueCollector {
    @Override
    public final Object emit(Object value, Continuation continuation) {
        AnimationSpec interaction = (AnimationSpec) value;
        // Only a HoverStart triggers the long-press feedback; every other interaction is ignored.
        if (interaction instanceof HoverStart) {
            hapticFeedback.performHapticFeedback_CdsT49E(HapticFeedbackType.Companion.getLongPress_5zf0vsI());
        }
        Unit unit = Unit.INSTANCE;
        return unit;
    }

    /**
     * Assigned after construction and must be non-null before a HoverStart arrives.
     */
    public HapticFeedback hapticFeedback;
}
