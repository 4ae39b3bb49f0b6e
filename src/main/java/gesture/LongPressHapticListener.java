package gesture;

import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.hapticfeedback.HapticFeedbackType;

import kotlin.coroutines.Continuation;
import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.PressInteraction;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

public final class LongPressHapticListener implements FlowCollector {
    @Override
    public final Object emit(Object value, Continuation continuation) {
        Interaction interaction = (Interaction) value;
        // Only a PressInteraction.Press triggers the long-press feedback; every other interaction is ignored.
        if (interaction instanceof PressInteraction.Press) {
            hapticFeedback.performHapticFeedback_CdsT49E(HapticFeedbackType.Companion.getLongPress_5zf0vsI());
        }
        return Unit.INSTANCE;
    }

    /**
     * Assigned after construction and must be non-null before a PressInteraction.Press arrives.
     */
    public HapticFeedback hapticFeedback;
}
