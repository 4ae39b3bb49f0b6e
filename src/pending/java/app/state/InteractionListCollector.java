/*
 * Tracks which interactions are active by collecting a flow of InteractionEvents into a list, and
 * after every event publishes to a Compose state whether the list is non-empty. The kind chosen at
 * construction selects one handler: 0 for focus enter and exit events, 1 for focus interactions,
 * and any other value for hover. items and nonEmptyState must be set before the first emit.
 */
package app.state;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

public final class InteractionListCollector implements FlowCollector {

    public final int kind;
    public ArrayList items;
    public MutableState nonEmptyState;

    public InteractionListCollector(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        if (kind == 0) return handleFocusEvent((InteractionEvent) value, continuation);
        if (kind == 1) return handleFocusInteraction((InteractionEvent) value, continuation);
        return handleHoverInteraction((InteractionEvent) value, continuation);
    }


    final Unit handleFocusEvent(final InteractionEvent interaction, final Continuation continuation) {
        final ArrayList items = this.items;
        if (interaction instanceof FocusEnterEvent) {
            items.add(interaction);
        } else if (interaction instanceof FocusExitEvent) {
            items.remove(((FocusExitEvent) interaction).interaction);
        }
        this.nonEmptyState.setValue(!items.isEmpty());
        return Unit.INSTANCE;
    }

    final Unit handleFocusInteraction(final InteractionEvent interaction, final Continuation continuation) {
        final ArrayList items = this.items;
        if (interaction instanceof FocusInteraction) {
            items.add(interaction);
        } else if (interaction instanceof FocusExitInteraction) {
            items.remove(((FocusExitInteraction) interaction).interaction);
        }
        this.nonEmptyState.setValue(!items.isEmpty());
        return Unit.INSTANCE;
    }

    /**
     * A hover adds its start event, and a hover exit or drag event removes the start event it
     * carries. Removing an event that is not in the list changes nothing, but the state is still
     * published again.
     */
    final Unit handleHoverInteraction(final InteractionEvent interaction, final Continuation continuation) {
        final ArrayList items = this.items;
        if (interaction instanceof HoverInteraction) {
            items.add(interaction);
        } else if (interaction instanceof HoverExitInteraction) {
            items.remove(((HoverExitInteraction) interaction).interaction);
        } else if (interaction instanceof DragInteraction) {
            items.remove(((DragInteraction) interaction).interaction);
        }
        this.nonEmptyState.setValue(!items.isEmpty());
        return Unit.INSTANCE;
    }
}
