/*
 * Replays a single layer form composable. invoke copies each of the nineteen stored arguments into
 * locals and passes them in declaration order to LayerForm, followed by the Composer from p1 and
 * two changed masks. The Integer in p2 is unboxed and ignored. Every field is read as it is, so
 * any callback left unset reaches LayerForm as null.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;
import java.util.Set;

import app.launcher4.NowPlayingInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FormRestartLambda implements Function2 {
    public List items;
    public NowPlayingInfo nowPlayingInfo;
    public Set selection;
    public boolean enabled;
    public boolean expanded;
    public boolean editing;
    public boolean loading;
    public boolean visible;
    public String query;
    public Function1 onSelect;
    public Function1 onToggle;
    public Function1 onQueryChange;
    public Function1 onItemChange;
    public Function0 onBack;
    public Function0 onSave;
    public Function0 onReset;
    public Function0 onAdd;
    public Function0 onClear;
    public Function0 onDismiss;
    /**
     * First changed mask; invoke sets its bit 0 before passing it on.
     */
    public int changed;
    public int changed1;

    @Override
    public final Object invoke(Object p1, Object p2) {
        List items = this.items;
        NowPlayingInfo nowPlayingInfo = this.nowPlayingInfo;
        Set selection = this.selection;
        boolean enabled = this.enabled;
        boolean expanded = this.expanded;
        boolean editing = this.editing;
        boolean loading = this.loading;
        boolean visible = this.visible;
        String query = this.query;
        Function1 onSelect = this.onSelect;
        Function1 onToggle = this.onToggle;
        Function1 onQueryChange = this.onQueryChange;
        Function1 onItemChange = this.onItemChange;
        Function0 onBack = this.onBack;
        Function0 onSave = this.onSave;
        Function0 onReset = this.onReset;
        Function0 onAdd = this.onAdd;
        Function0 onClear = this.onClear;
        Function0 onDismiss = this.onDismiss;
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Only the first mask has bit 0 ORed in. The second goes through updateChangedFlags
        // without it, so the force bit appears in the first mask alone.
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        ((Integer) p2).intValue();
        // The argument order must match the field order exactly. Several adjacent booleans and
        // callbacks share a type, so swapping them would compile and cast without error.
        DecorLayerLookup.LayerForm(items, nowPlayingInfo, selection, enabled, expanded, editing, loading, visible, query, onSelect, onToggle, onQueryChange, onItemChange, onBack, onSave, onReset, onAdd, onClear, onDismiss, (Composer) p1, changed, changed1);
        return Unit.INSTANCE;
    }
}
