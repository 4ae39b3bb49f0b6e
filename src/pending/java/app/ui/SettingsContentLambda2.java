/*
 * Holds every argument of ModalAppSelectionContent in fields and, when invoked with a Composer,
 * calls that composable again with them. The caller must fill the fields before invoke; they are
 * read as they stand, nulls included. Two flag words are passed. The changed field gets the force
 * bit ORed in before updateChangedFlags, while flags goes through updateChangedFlags unchanged.
 * The call takes fourteen regular parameters, more than one flags int covers, which is why there
 * are two words.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.lazy.grid.LazyGridState;

public final class SettingsContentLambda2 implements Function2 {
    public List entries;
    public Modifier modifier;
    public int index;
    public SnapshotStateMap stateMap;
    public Function1 onSelect;
    public Function1 onDelete;
    public Function1 onMove;
    public Function1 onPage;
    public List extras;
    public List pages;
    public Function1 onRefresh;
    public boolean isLandscape;
    public LazyGridState state;
    public NestedScrollConnection nestedScroll;
    /**
     * This int is the first flag word. Inside invoke, the parameter named changed shadows it, so
     * the field is reached through this.changed.
     */
    public int changed;
    public int flags;

    @Override
    public final Object invoke(Object composer, Object changed) {
        List entries = this.entries;
        Modifier modifier = this.modifier;
        int index = this.index;
        SnapshotStateMap stateMap = this.stateMap;
        Function1 onSelect = this.onSelect;
        Function1 onDelete = this.onDelete;
        Function1 onMove = this.onMove;
        Function1 onPage = this.onPage;
        List extras = this.extras;
        List pages = this.pages;
        Function1 onRefresh = this.onRefresh;
        boolean isLandscape = this.isLandscape;
        LazyGridState gridState = this.state;
        NestedScrollConnection nestedConn = this.nestedScroll;
        // Because of the shadowing, flags0 comes from the field and not from the boxed Integer
        // passed to invoke.
        int flags0 = this.changed;
        int flags1 = this.flags;
        Composer composer1 = (Composer) composer;
        ((Integer) changed).intValue();
        // Only the first flag word gets the force bit, so the re-run is not skipped even if no
        // captured argument changed.
        AppsModalContentKt.ModalAppSelectionContent(entries, modifier, index, stateMap, onSelect, onDelete, onMove, onPage, extras, pages, onRefresh, isLandscape, gridState, nestedConn, composer1, RecomposeScopeImplKt.updateChangedFlags(flags0 | 1), RecomposeScopeImplKt.updateChangedFlags(flags1));
        return Unit.INSTANCE;
    }
}
