/*
 * Captures every argument of AppsModalContent.AppsModalContentPanel and repeats the call each time
 * it is invoked with a Composer, so the panel can be composed again with the same inputs.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EditorContentLambda implements Function2 {
    public final Modifier modifier;
    public final List items;
    public final List labels;
    public final boolean enabled;
    public final boolean expanded;
    public final List options;
    public final int selectedIndex;
    public final boolean checked;
    public final boolean visible;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final int titleRes;
    public final int changedFlags;
    public final int flags;

    /**
     * Stores each argument as given. Because the fields are final, every replay passes the same
     * references.
     */
    public EditorContentLambda(Modifier modifier, List items, List labels, boolean enabled, boolean expanded, List options, int selectedIndex, boolean checked, boolean visible, Function1 onSelect, Function0 onDismiss, Function0 onConfirm, int titleRes, int changedFlags, int flags) {
        this.modifier = modifier;
        this.items = items;
        this.labels = labels;
        this.enabled = enabled;
        this.expanded = expanded;
        this.options = options;
        this.selectedIndex = selectedIndex;
        this.checked = checked;
        this.visible = visible;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.titleRes = titleRes;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerOrNull = (Composer) composer;
        ((Integer) changed).getClass();
        // titleRes serves as the first flags word, with bit 0 forced on before updateChangedFlags;
        // for example 0x10 becomes 0x11. changedFlags is updated without that bit, and flags is
        // passed unchanged as the last argument.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(titleRes | 0x1);
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags);
        AppsModalContent.AppsModalContentPanel(modifier, items, labels, enabled, expanded, options, selectedIndex, checked, visible, onSelect, onDismiss, onConfirm, composerOrNull, updatedFlags, updateChangedFlags, flags);
        return Unit.INSTANCE;
    }
}
