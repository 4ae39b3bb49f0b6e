/*
 * Replays one call to AppsModalContentKt.AppsModalContent when the Compose runtime invokes this
 * Function2 with a Composer and an Integer. All twelve composable arguments and the three masks
 * are fixed at construction, so every invoke passes the same values.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposeDelegate implements Function2 {
    public final Modifier modifier;
    public final List items;
    public final List labels;
    public final boolean expanded;
    public final boolean selected;
    public final List choices;
    public final int count;
    public final boolean enabledFlag;
    public final boolean visibleFlag;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final int changedBits;
    public final int changedBits2;
    public final int extraFlags;

    public ComposeDelegate(Modifier modifier, List items, List labels, boolean expanded, boolean selected, List choices, int count, boolean enabledFlag, boolean visibleFlag, Function1 onSelect, Function0 onDismiss, Function0 onConfirm, int changedBits, int changedBits2, int extraFlags) {
        this.modifier = modifier;
        this.items = items;
        this.labels = labels;
        this.expanded = expanded;
        this.selected = selected;
        this.choices = choices;
        this.count = count;
        this.enabledFlag = enabledFlag;
        this.visibleFlag = visibleFlag;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The Integer is only checked for null, since getClass() throws NullPointerException on
        // null; its value is never used.
        int i = this.changedBits;
        // Only the first mask gets bit 0 set before normalising; for example, changedBits 0
        // becomes updateChangedFlags(1), while changedBits2 is normalised as it is and extraFlags
        // passes through untouched.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
        int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits2);
        AppsModalContentKt.AppsModalContent(this.modifier, this.items, this.labels, this.expanded, this.selected, this.choices, this.count, this.enabledFlag, this.visibleFlag, this.onSelect, this.onDismiss, this.onConfirm, composer, changedFlags, changedFlags2, this.extraFlags);
        return Unit.INSTANCE;
    }
}
