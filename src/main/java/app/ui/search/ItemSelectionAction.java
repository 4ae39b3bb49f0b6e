/*
 * Zero-argument click action that routes a GameInfo either straight to onSelect or into a pending
 * MutableState. Case 0 sends items from three system names directly and parks every other item in
 * pendingItem. Every other caseIndex confirms the item by calling onSelect and then clearing
 * pendingItem to null. The item, onSelect and pendingItem fields are read in every branch and must
 * be set before invoke.
 */
package app.ui.search;

import androidx.compose.runtime.MutableState;

import app.prefs.GameInfo;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.text.StringsKt;

/**
 * Selects an item; for case 0, Android and game systems are passed on directly, others become pending.
 */
public final class ItemSelectionAction implements Function0 {
    public final int caseIndex;
    public GameInfo item;
    public Function1 onSelect;
    public MutableState pendingItem;

    public ItemSelectionAction(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke() {
        switch (caseIndex) {
            case 0:
            {
                GameInfo item = this.item;
                Function1 onSelect = this.onSelect;
                MutableState pendingItem = this.pendingItem;
                String systemName = item.getSystemName();
                // The names are compared ignoring case, so "AndroidGames" or "GAMES" also go
                // straight through. A null system name matches none of them and is parked.
                boolean isAndroidGames = StringsKt.equals(systemName, "androidgames", true);
                if (isAndroidGames || StringsKt.equals(systemName, "androidapps", true) || StringsKt.equals(systemName, "games", true)) {
                    onSelect.invoke(item);
                } else {
                    pendingItem.setValue(item);
                }

                return Unit.INSTANCE;
            }
            // Case 1 also carries the default label, so any index other than 0 to 4 takes this
            // path; cases 1 to 4 all do the same thing.
            case 1:
            default:
            {
                Function1 onSelect = this.onSelect;
                GameInfo item = this.item;
                MutableState pendingItem = this.pendingItem;
                // onSelect runs before pendingItem is cleared, so while the callback runs the
                // state still holds whatever was pending.
                onSelect.invoke(item);
                pendingItem.setValue(null);
                return Unit.INSTANCE;
            }
            case 2:
            {
                Function1 onSelect = this.onSelect;
                GameInfo item = this.item;
                MutableState pendingItem = this.pendingItem;
                onSelect.invoke(item);
                pendingItem.setValue(null);
                return Unit.INSTANCE;
            }
            case 3:
            {
                Function1 onSelect = this.onSelect;
                GameInfo item = this.item;
                MutableState pendingItem = this.pendingItem;
                onSelect.invoke(item);
                pendingItem.setValue(null);
                return Unit.INSTANCE;
            }
            case 4:
            {
                Function1 onSelect = this.onSelect;
                GameInfo item = this.item;
                MutableState pendingItem = this.pendingItem;
                onSelect.invoke(item);
                pendingItem.setValue(null);
                return Unit.INSTANCE;
            }
        }
    }
}
