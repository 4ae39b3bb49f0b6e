/*
 * Wraps several small one-argument callbacks in one class. The id given to the constructor picks
 * which body invoke runs, and that body reads the public value and checked fields. Ids 0 and 1
 * return a SettingsState copy with value added to or removed from one of its sets. Ids 2 to 4
 * write accessibility semantics onto a SemanticsPropertyReceiver. Any other id adds value to or
 * removes it from a List.
 */
package app.settings2;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import java.util.List;
import java.util.Set;

import app.settings3.SettingsState;
import collections.ListUtils;
import kotlin.collections.SetsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SemanticsStateLambda implements Function1 {

    /**
     * Fixed at construction. Only 0 through 4 have their own branch; every other id, negative ones
     * included, runs the list branch in invoke.
     */
    public final int id;
    /**
     * Stays null until the caller assigns it. invoke reads value and checked as they are at call
     * time, so both must be set before the callback runs.
     */
    public String value;
    public boolean checked;

    public SemanticsStateLambda(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (id) {
            // Returns a copy with value added to systemFocusBorderOff when checked and removed otherwise.
            // The trailing masks keep every other field at its current value.
            case 0:
                String str = this.value;
                boolean z = this.checked;
                SettingsState settingsState = (SettingsState) obj;
                // getClass() throws NullPointerException on a null argument before the set is
                // read; the other branches use the same check.
                settingsState.getClass();
                Set set = settingsState.systemFocusBorderOff;
                return SettingsState.copy$default(settingsState, 0.0f, 0.0f, false, false, null, false, false, null, null, null, null, false, false, false, false, false, false, false, false, false, null, false, false, false, null, false, null, null, null, false, null, null, z ? SetsKt.plus(set, str) : SetsKt.minus(set, str), null, false, null, false, false, false, false, -1, 254, null);
            case 1:
                break;
            case 2:
                boolean z2 = this.checked;
                String str2 = this.value;
                ((SemanticsPropertyReceiver) obj).getClass();
                // When unchecked nothing is written, so the receiver keeps any state description
                // it already had.
                if (z2) {
                    SemanticsPropertiesKt.setStateDescription((SemanticsPropertyReceiver) obj, str2);
                }
                return Unit.INSTANCE;
            case 3:
                boolean z3 = this.checked;
                String str3 = this.value;
                ((SemanticsPropertyReceiver) obj).getClass();
                // Cases 3 and 4 have the same body: selection follows checked, and the description
                // is set to value in both states.
                SemanticsPropertiesKt.setSelected((SemanticsPropertyReceiver) obj, z3);
                SemanticsPropertiesKt.setStateDescription((SemanticsPropertyReceiver) obj, str3);
                return Unit.INSTANCE;
            case 4:
                boolean z4 = this.checked;
                String str4 = this.value;
                ((SemanticsPropertyReceiver) obj).getClass();
                SemanticsPropertiesKt.setSelected((SemanticsPropertyReceiver) obj, z4);
                SemanticsPropertiesKt.setStateDescription((SemanticsPropertyReceiver) obj, str4);
                return Unit.INSTANCE;
            default:
                boolean z5 = this.checked;
                String str5 = this.value;
                List list = (List) obj;
                list.getClass();
                // Unchecked removes value. Checked appends value only when it is missing, so this
                // branch never adds a second copy: [a] with value a and checked true comes back as
                // [a].
                if (!z5) {
                    list = ListUtils.minus(list, str5);
                } else if (!list.contains(str5)) {
                    list = ListUtils.plus(list, str5);
                }
                return list;
        }
        // Case 1 lands here. It works like case 0 but for gameFocusBorderOff.
        String str6 = this.value;
        boolean z6 = this.checked;
        SettingsState settingsState2 = (SettingsState) obj;
        settingsState2.getClass();
        Set set2 = settingsState2.gameFocusBorderOff;
        return SettingsState.copy$default(settingsState2, 0.0f, 0.0f, false, false, null, false, false, null, null, null, null, false, false, false, false, false, false, false, false, false, null, false, false, false, null, false, null, null, null, false, null, null, null, z6 ? SetsKt.plus(set2, str6) : SetsKt.minus(set2, str6), false, null, false, false, false, false, -1, 253, null);
    }
}
