/*
 * Keeps a list of still-active start interactions and publishes to state whether any remain. Kind
 * 0 tracks presses and any other kind tracks hovers; an end, exit or cancel event removes the
 * start it refers to.
 */
package app.interaction;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import app.coroutine.flow.ValueCollector;

import java.util.ArrayList;

public final class InteractionCollector implements ValueCollector {

    // Selects which pair of interaction types is tracked.
    public final int kind;
    public ArrayList items;
    public MutableState state;

    public InteractionCollector(int i) {
        this.kind = i;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // For example, two PressStart events followed by a PressEnd for the first leave one entry,
        // so state stays true; the second end empties the list and sets state to false.
        switch (this.kind) {
            case 0:
                Interaction clickVar = (Interaction) obj;
                ArrayList arrayList = this.items;
                if (clickVar instanceof PressStart) {
                    arrayList.add(clickVar);
                } else if (clickVar instanceof PressEnd) {
                    arrayList.remove(((PressEnd) clickVar).start);
                }
                state.setValue(!arrayList.isEmpty());
                // Returns Unit directly, so collecting never suspends here.
                return Unit.INSTANCE;
            default:
                Interaction clickVar2 = (Interaction) obj;
                ArrayList arrayList2 = this.items;
                if (clickVar2 instanceof HoverStart) {
                    arrayList2.add(clickVar2);
                } else if (clickVar2 instanceof HoverExit) {
                    arrayList2.remove(((HoverExit) clickVar2).start);
                } else if (clickVar2 instanceof HoverCancel) {
                    arrayList2.remove(((HoverCancel) clickVar2).start);
                }
                state.setValue(!arrayList2.isEmpty());
                return Unit.INSTANCE;
        }
    }
}
