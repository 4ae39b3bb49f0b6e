/*
 * Compose invokes this holder with a Composer when a restart scope fires. It then replays the icon
 * pack, index, selection and enabled flags, modifier and two actions that it captured from the
 * earlier call. All fields must be set before the holder is registered with the scope, and the
 * incoming changed argument is only null-checked.
 */
package ui.components.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.model.IconPack;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart body that reruns IconPackMetadataDisplay with the values captured from the previous call.
 */
public final class ItemRestartWrapper implements Function2 {
    public boolean isEnabled;
    public boolean isSelected;
    public IconPack state;
    public int flags;
    public Function0 primaryAction;
    public Function0 secondaryAction;
    public int index;
    public Modifier modifier;

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        ((Integer) changed).getClass();
        // Setting bit 1 forces the restarted call to run its body rather than skip it.
        // updateChangedFlags then turns the saved caller flags into flags that suit a restart.
        int changedFlags = this.flags | 1;
        IconPackMetadataView.IconPackMetadataDisplay(this.state, this.index, this.isSelected, this.isEnabled, this.modifier, this.primaryAction, this.secondaryAction, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags));
        return Unit.INSTANCE;
    }
}
