/*
 * Re-invokes TabOption with the stored arguments when Compose restarts this scope, so the
 * composable can be redrawn without its caller; the fields hold the last arguments and change
 * flags, and all must be set before invoke runs.
 */
package app.ui.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconPackGridRecomposer implements Function2 {
    public String title;
    public boolean showIcons;
    public boolean showLabels;
    public boolean selectable;
    public boolean enabled;
    public boolean loading;
    public Function0 onSelect;
    public Function0 onLongPress;
    public Function0 onDismiss;
    public Modifier modifier;
    public Modifier contentModifier;
    public int changedFlags;
    public int changedFlagsExtra;

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer currentComposer = (Composer) composer;
        ((Integer) flags).intValue();
        // Or-ing 1 into the first flag word sets the force bit, so the restarted call does not
        // skip itself; the incoming flags argument is read but not used.
        TabOptionKt.TabOption(title, showIcons, showLabels, selectable, enabled, loading, onSelect, onLongPress,
                onDismiss, modifier, contentModifier, currentComposer,
                RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1),
                RecomposeScopeImplKt.updateChangedFlags(changedFlagsExtra));
        return Unit.INSTANCE;
    }
}
