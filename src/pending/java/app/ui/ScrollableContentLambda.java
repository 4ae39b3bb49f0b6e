/*
 * Stores every input of AppsModalContentKt.AppsContentLayout in public fields and, when invoked
 * with a Composer, calls it with them plus three change-flag words. No constructor is declared, so
 * a caller fills the fields after creating the object and before the first invoke. Anything left
 * unset is passed as null, false or 0.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScrollableContentLambda implements Function2 {
    public List items;
    public List sections;
    public app.launcher4.ScreenLayoutStore layoutState;
    public boolean isEditMode;
    public boolean isLoading;
    public app.launcher4.AppRepository sortMode;
    public int tabIndex;
    public boolean isSearching;
    public int selectedPage;
    public androidx.compose.runtime.snapshots.SnapshotStateMap scrollState;
    public Function1 onAppClick;
    public Function0 onDismiss;
    public Function1 onFolderClick;
    public boolean showHint;
    public ui.components.apps.FloatyObstacleSpec obstacleSpec;
    public Function1 onSectionSelect;
    public List pinnedApps;
    public Function1 onPinChange;
    public boolean isReordering;
    public androidx.compose.foundation.lazy.grid.LazyGridState gridState;
    public androidx.compose.ui.input.nestedscroll.NestedScrollConnection nestedScroll;
    /**
     * Three flag words match the three change-flag parameters of AppsContentLayout that follow the
     * Composer.
     */
    public int changedFlags;
    public int changedFlags2;
    public int changedFlags3;

    @Override
    public final Object invoke(Object p0, Object _changes) {
        Composer parameter = (Composer) p0;
        ((Number) _changes).intValue();
        // The arguments go over in declaration order, so that order must match the layout's
        // parameters. Only changedFlags gets bit 0 set. The other two words pass through
        // updateChangedFlags as stored, and the incoming change value is only unboxed.
        AppsModalContentKt.AppsContentLayout(this.items, this.sections, this.layoutState, this.isEditMode, this.isLoading, this.sortMode, this.tabIndex, this.isSearching, this.selectedPage, this.scrollState, this.onAppClick, this.onDismiss, this.onFolderClick, this.showHint, this.obstacleSpec, this.onSectionSelect, this.pinnedApps, this.onPinChange, this.isReordering, this.gridState, this.nestedScroll, parameter, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags3));
        return Unit.INSTANCE;
    }
}
