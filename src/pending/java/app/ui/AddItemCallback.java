/*
 * Applies a chosen display media type string to a pinned entry, stores the result at index in
 * owner, then clears state to null. caseIndex picks the category passed to updatePinnedRom: 0
 * gives "widgets", and any other value gives "apps".
 */
package app.ui;

import androidx.compose.runtime.MutableState;

import app.launcher4.WidgetStore;
import app.pinned.PinnedRomInfo;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class AddItemCallback implements Function1 {
    public final int caseIndex;
    public final WidgetStore owner;
    public final int index;
    public final PinnedRomInfo key;
    public final MutableState state;

    public AddItemCallback(WidgetStore widgetStore, int index, PinnedRomInfo pinnedRomInfo, MutableState mutableState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = widgetStore;
        this.index = index;
        this.key = pinnedRomInfo;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.caseIndex) {
            case 0:
                String it = (String) value;
                // Example: with caseIndex 0 and value "video", this stores
                // withDisplayMediaType(key, "video") at index under "widgets".
                this.owner.updatePinnedRom(this.index, PinnedRomInfo.withDisplayMediaType(this.key, it), "widgets");
                // Cleared only after the update returns, so a failing update leaves state
                // unchanged.
                this.state.setValue(null);
                return Unit.INSTANCE;
            default:
                String it2 = (String) value;
                PinnedRomInfo acc = PinnedRomInfo.withDisplayMediaType(this.key, it2);
                // reading the static field initializes WidgetStore
                WidgetStore.Companion companion = WidgetStore.Companion;
                this.owner.updatePinnedRom(this.index, acc, "apps");
                this.state.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
