/*
 * Holds an item list, twenty callbacks and three changed-flag words. On invoke it passes them all,
 * with the Composer, to AppDrawerItems.DrawerItemsList and ignores its own integer argument.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LayoutRenderer implements Function2 {
    /**
     * No constructor sets these fields, so they start null or zero and are passed on as they
     * stand.
     */
    public List items;
    public Function0 onBack;
    public Function0 onMenu;
    public Function0 onEdit;
    public Function0 onDelete;
    public Function0 onShare;
    public Function0 onCopy;
    public Function0 onPaste;
    public Function0 onCut;
    public Function0 onUndo;
    public Function0 onRedo;
    public Function0 onRefresh;
    public Function0 onOpen;
    public Function0 onClose;
    public Function0 onSave;
    public Function0 onLoad;
    public Function0 onReset;
    public Function0 onStart;
    public Function0 onStop;
    public Function0 onNext;
    public Function0 onPrevious;
    public int changed;
    public int changed1;
    public int changed2;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Arguments are positional: the callbacks go out in field declaration order, so swapping
        // two fields in this call swaps which callback fills each parameter, whatever the field
        // names say. Only the first flag word gets bit 0 set before updateChangedFlags.
        AppDrawerItems.DrawerItemsList(this.items, this.onBack, this.onMenu, this.onEdit, this.onDelete, this.onShare, this.onCopy, this.onPaste, this.onCut, this.onUndo, this.onRedo, this.onRefresh, this.onOpen, this.onClose, this.onSave, this.onLoad, this.onReset, this.onStart, this.onStop, this.onNext, this.onPrevious, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), RecomposeScopeImplKt.updateChangedFlags(this.changed2));
        return Unit.INSTANCE;
    }
}
