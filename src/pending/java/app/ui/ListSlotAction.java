/*
 * Runs a no-argument action against an `AppearanceStores` owner at a fixed slot index. Kind 0
 * forwards the index to `selectSlot`. Any other kind makes sure the slot list has an entry at that
 * index by padding it with empty strings, then publishes the list to the `slots` flow and saves
 * it. `owner` and `index` must be set before `invoke` is called.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collection;

import app.launcher4.AppearanceStores;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class ListSlotAction implements Function0 {
    public AppearanceStores owner;
    public int index;
    public final int kind;

    public ListSlotAction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.owner.selectSlot(this.index);
                return Unit.INSTANCE;
            default:
                AppearanceStores appearanceStores = this.owner;
                int i = this.index;
                MutableStateFlow mutableStateFlow = appearanceStores.slots;
                // Indexes below 0, or at or above the current slot count, do nothing. For example,
                // with a slot count of 6, index 4 and a stored list of 2 entries, empty strings
                // are added at positions 2, 3 and 4, leaving 5 entries.
                if (i >= 0 && i < ((Number) appearanceStores.slotCount.getValue()).intValue()) {
                    // Works on a mutable copy so the list currently held by the flow is not
                    // changed in place. A StateFlow drops a new value that equals the old one, so
                    // when no padding was needed, collectors see no new emission.
                    ArrayList list = (ArrayList) CollectionsKt.toMutableList((Collection) mutableStateFlow.getValue());
                    // Pad with empty entries until the index exists
                    for (int size = list.size(); size <= i; size++) {
                        list.add("");
                    }
                    mutableStateFlow.setValue(list);
                    // Saves the same list instance that was just published, after the flow update.
                    appearanceStores.saveSlots(list);
                }
                return Unit.INSTANCE;
        }
    }
}
