package gesture;

import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.hapticfeedback.HapticFeedbackType;

import kotlin.coroutines.Continuation;
import app.interaction.AnimationSpec;
import app.interaction.HoverStart;

import kotlin.Unit;

import flow.ValueCollector;

public final class LongPressHapticCollector implements ValueCollector {
    /**
     * Must be assigned before the first HoverStart is emitted, or emit throws.
     */
    public HapticFeedback hapticFeedback;

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Only HoverStart triggers feedback; other values are ignored. A value that is not an
        // AnimationSpec fails the cast.
        if (((AnimationSpec) value) instanceof HoverStart) {
            hapticFeedback.performHapticFeedback_CdsT49E(HapticFeedbackType.Companion.getLongPress_5zf0vsI());
        }
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
