/*
 * Restart lambda for renderLibraryStacks. Its fields capture all sixteen arguments of an earlier
 * call plus two change masks, and each invocation replays that call with the given composer. Both
 * kinds read the fields in the same order and forward them unchanged; the incoming int argument is
 * read and ignored.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class StageContentLambda implements Function2 {
    public List items;
    public LibraryListConfig config;
    public String title;
    public Function1 onSelect;
    public Modifier modifier;
    public StateHolderBundle entry;
    public boolean expanded;
    public int count;
    public LibraryJump slot;
    /**
     * Passed as the tenth argument of renderLibraryStacks, after slot and before loading; the
     * kinds give it different local names but use it the same way.
     */
    public Function1 closeMode;
    public boolean loading;
    public Function1 onDismiss;
    public StacksShape menu;
    public boolean enabled;
    public boolean selected;
    public LibraryThemeListState nav;
    /**
     * Two masks are kept because the call takes too many parameters for one change mask; bit 0,
     * the force flag, is set only on the first.
     */
    public int changedFlagsA;
    public int changedFlagsB;
    /**
     * Selects the branch in invoke; it is set once at construction.
     */
    public final int kind;

    public StageContentLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        switch (this.kind) {
            case 0: {
                List items = this.items;
                LibraryListConfig config = this.config;
                String title = this.title;
                Function1 onSelect = this.onSelect;
                Modifier modifier = this.modifier;
                StateHolderBundle entry = this.entry;
                boolean expanded = this.expanded;
                int count = this.count;
                LibraryJump slot = this.slot;
                Function1 closeStream = this.closeMode;
                boolean loading = this.loading;
                Function1 onDismiss = this.onDismiss;
                StacksShape shape = this.menu;
                boolean enabled = this.enabled;
                boolean selected = this.selected;
                LibraryThemeListState nav = this.nav;
                int dirtyA = this.changedFlagsA;
                int dirtyB = this.changedFlagsB;
                Composer composer = (Composer)o;
                ((Number)o2).intValue();
                // Only the first mask gets bit 0 set to force recomposition; the second goes
                // through updateChangedFlags as captured. Both masks come from the fields, not
                // from the int argument.
                LibraryStacksKt.renderLibraryStacks(items, config, title, onSelect, modifier, entry, expanded, count, slot, closeStream, loading, onDismiss, shape, enabled, selected, nav, composer, RecomposeScopeImplKt.updateChangedFlags(dirtyA | 1), RecomposeScopeImplKt.updateChangedFlags(dirtyB));
                break;
            }
            default: {
                List items = this.items;
                LibraryListConfig config = this.config;
                String title = this.title;
                Function1 onSelect = this.onSelect;
                Modifier modifier = this.modifier;
                StateHolderBundle entry = this.entry;
                boolean expanded = this.expanded;
                int count = this.count;
                LibraryJump slot = this.slot;
                Function1 openFolder = this.closeMode;
                boolean loading = this.loading;
                Function1 onDismiss = this.onDismiss;
                StacksShape shape = this.menu;
                boolean enabled = this.enabled;
                boolean selected = this.selected;
                LibraryThemeListState nav = this.nav;
                int dirtyA = this.changedFlagsA;
                int dirtyB = this.changedFlagsB;
                Composer composer = (Composer)o;
                ((Number)o2).intValue();
                LibraryStacksKt.renderLibraryStacks(items, config, title, onSelect, modifier, entry, expanded, count, slot, openFolder, loading, onDismiss, shape, enabled, selected, nav, composer, RecomposeScopeImplKt.updateChangedFlags(dirtyA | 1), RecomposeScopeImplKt.updateChangedFlags(dirtyB));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
