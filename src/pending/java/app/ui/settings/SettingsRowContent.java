/*
 * Restart lambda that redraws an action row for kind 0 or a value row for any other kind, passing
 * the five captured values in the same order to either.
 */
package app.ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class SettingsRowContent implements Function2 {
    public final int kind;
    public String title;
    public String description;
    public String value;
    public boolean enabled;
    public int changedFlags;
    public boolean checked;

    public SettingsRowContent(int r) {
        this.kind = r;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0 -> {
                // Bit 0 of changedFlags is set before updating, as in SettingsContent, so stored 2
                // becomes 3.
                CompanionInfo.ActionRow(title, description, value, enabled, checked, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
            }
            default -> {
                CompanionInfo.ValueRow(title, description, value, enabled, checked, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
            }
        }
        return Unit.INSTANCE;
    }
}
