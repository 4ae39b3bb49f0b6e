/*
 * Restart lambda for the info card composable in FocusLockSettingItemKt. Its public fields hold
 * the arguments of one call, and invoke replays that call on the Composer given as its first
 * argument.
 */
package app.ui.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ForwardingComposable implements Function2 {
    public boolean dismissed;
    public boolean expanded;
    public boolean enabled;
    public Function0 onToggle;
    public Function0 onToggleLongClick;
    public int changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean dismissed = this.dismissed;
        boolean expanded = this.expanded;
        boolean enabled = this.enabled;
        Function0 onToggle = this.onToggle;
        Function0 onToggleLongClick = this.onToggleLongClick;
        int changed = this.changed;
        Composer composer = (Composer) obj;
        // Both callbacks are passed on as stored, and the saved changed flags get bit 0 so the
        // replay runs even if nothing changed.
        FocusLockSettingItemKt.ShizukuInfoCard(dismissed, expanded, enabled, onToggle, onToggleLongClick, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
