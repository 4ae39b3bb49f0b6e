/*
 * Navigation action bound to a state setter: by kind it moves to the next system filter or shifts
 * the section back or forward by one, then hands the new nav to setter.
 */
package app.systems2;

import app.ui.dialog.StateSetter;
import kotlin.enums.EnumEntries;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class CycleSelectionAction implements Function0 {
    public StateSetter setter;
    public SystemsNav nav;
    public final int kind;

    public CycleSelectionAction(int kind) { this.kind = kind; }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                StateSetter stateSetter = this.setter;
                SystemsNav systemsNav = this.nav;
                SystemFilter systemFilter = systemsNav.getFilter();
                EnumEntries entries = SystemFilter.entries;
                // The filter index wraps: with 3 filters, ordinal 2 goes to (2+1)%3 = 0. Mask 1
                // keeps the nav's first property from the current nav.
                stateSetter.invoke(SystemsNav.copy$default(systemsNav, null, (SystemFilter) entries.get((systemFilter.ordinal() + 1) % entries.size()), null, 1));
                break;
            case 1:
                this.setter.invoke(this.nav.shiftSection(-1));
                break;
            // Kind 1 steps the section back by one; every other kind steps it forward.
            default:
                this.setter.invoke(this.nav.shiftSection(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
