package gesture;

import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.hapticfeedback.HapticFeedbackType;

import kotlin.coroutines.Continuation;
import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.PressInteraction;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

public final class LongPressHapticCollector implements FlowCollector {
    /**
     * Must be assigned before the first PressInteraction.Press is emitted, or emit throws.
     */
    public HapticFeedback hapticFeedback;

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Only PressInteraction.Press triggers feedback; other values are ignored. A value that is not an
        // Interaction fails the cast.
        if (((Interaction) value) instanceof PressInteraction.Press) {
            hapticFeedback.performHapticFeedback_CdsT49E(HapticFeedbackType.Companion.getLongPress_5zf0vsI());
        }
        return Unit.INSTANCE;
    }
}
