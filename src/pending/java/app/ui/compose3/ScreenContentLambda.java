/*
 * Restart lambda that keeps every argument of a romResultsGrid call, plus three changed-flag
 * words, so the Compose runtime can call the grid again when its recompose scope is invalidated.
 */
package app.ui.compose3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.prefs.AppSortOrder;

public final class ScreenContentLambda implements Function2 {
    public Object savedState;
    /**
     * These are the flag words the grid call first received; invoke passes each of them back
     * through updateChangedFlags.
     */
    public int changedFlags;
    public int changedFlags2;
    public int changedFlags3;
    public List items;
    public boolean enabled;
    public Modifier modifier;
    public boolean showDivider;
    public boolean showHeader;
    public AppSortOrder uiState;
    public boolean compact;
    public int count;
    public Function1 onItemClick;
    public Function1 onItemLongClick;
    public Function1 onDismiss;
    public Function2 contentSlot;
    public Function1 onSearch;
    public Function3 headerSlot;
    public Function1 onOpen;
    public Function1 onClose;
    public Function1 onRefresh;
    public Function1 onSelect;
    public Function1 onChange;
    public Function0 onConfirm;
    public Function1 onCancel;
    public Function1 onToggle;
    public Function1 onExpand;
    public Function3 rowContent;
    public Function1 onLongPress;

    // Recomposition entry point: re-runs the grid with the captured arguments.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // OR-ing 1 into the first flag word sets the force bit, so the grid runs again instead of
        // skipping because its arguments are unchanged. savedState goes in the last value slot,
        // just before the composer.
        RomResultsGridKt.romResultsGrid(this.items, this.enabled, this.modifier, this.showDivider, this.showHeader, this.uiState, this.compact, this.count, this.onItemClick, this.onItemLongClick, this.onDismiss, this.contentSlot, this.onSearch, this.headerSlot, this.onOpen, this.onClose, this.onRefresh, this.onSelect, this.onChange, this.onConfirm, this.onCancel, this.onToggle, this.onExpand, this.rowContent, this.onLongPress, this.savedState, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags3));
        return Unit.INSTANCE;
    }
}
