/*
 * One class serves two composable call sites, chosen by the case number given at construction, and
 * re-invokes either an app options menu or a paged layout with arguments from its loosely typed
 * public fields. Each Object field means something different in each case, so it must hold the
 * type that the selected case casts it to, or invoke throws ClassCastException. The composer comes
 * from the first argument, and the stored int fields supply the flag words.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

import app.launcher.ActionEvent;
import app.model2.AppInfo;
import app.ui.support.AppUtils;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.pager.PageSize;
import androidx.compose.foundation.gestures.snapping.SnapPosition;

public final class ComposeSwitchLambda implements Function2 {
    public boolean enabled;
    /**
     * Case 0 passes flags as the first changed-flag word, with bit 0 set; the default case passes
     * it as the item count.
     */
    public int flags;
    public float elevation;
    /**
     * Case 0 uses index as the second changed-flag word; the default case uses it as the first,
     * with bit 0 set.
     */
    public int index;
    /**
     * Case 0 passes occupiedCount as the last int argument; the default case passes it as the
     * second changed-flag word.
     */
    public int occupiedCount;
    public Object title;
    public Object options;
    public Object colors;
    public Object onEdit;
    public Object onDelete;
    public Object onShare;
    public Object onRename;
    public Object onPin;
    public Object onDuplicate;
    public Object onSelect;
    public Function onDismiss;
    public final int $case$;

    public ComposeSwitchLambda(int i) {
        this.$case$ = i;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch ($case$) {
            case 0:
                // onSelect and onDismiss must hold one-argument functions, while the other
                // callbacks must take no arguments.
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                String title = (String) this.title;
                ActionEvent options = (ActionEvent) this.options;
                AppInfo colors = (AppInfo) this.colors;
                boolean enabled = this.enabled;
                float elevation = this.elevation;
                Function0 onEdit = (Function0) this.onEdit;
                Function0 onDelete = (Function0) this.onDelete;
                Function1 onSelect = (Function1) this.onSelect;
                Function1 onDismiss = (Function1) this.onDismiss;
                Function0 onShare = (Function0) this.onShare;
                Function0 onRename = (Function0) this.onRename;
                Function0 onPin = (Function0) this.onPin;
                Function0 onDuplicate = (Function0) this.onDuplicate;
                // Arguments are positional, so colors before enabled follows the callee's
                // parameter order, not the field order; changing either side without the other
                // shifts values into the wrong slots.
                AppUtils.appOptionsMenu(title, options, colors, enabled, elevation, onEdit, onDelete, onSelect, onDismiss, onShare, onRename, onPin, onDuplicate, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), RecomposeScopeImplKt.updateChangedFlags(index), occupiedCount);
                return Unit.INSTANCE;
            default:
                // The field names no longer fit here: title holds the Modifier, options the
                // PagerState, colors the PaddingValues, onEdit the PageSize and onDelete the fling
                // behaviour. onShare through onDismiss carry the remaining layout arguments.
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                Modifier modifier = (Modifier) this.title;
                androidx.compose.foundation.pager.PagerState gridState = (androidx.compose.foundation.pager.PagerState) this.options;
                PaddingValues slots = (PaddingValues) this.colors;
                Orientation orientation = Orientation.Vertical;
                PageSize padding = (PageSize) this.onEdit;
                boolean reverseLayout = this.enabled;
                androidx.compose.foundation.gestures.TargetedFlingBehavior flingBehavior = (androidx.compose.foundation.gestures.TargetedFlingBehavior) this.onDelete;
                int count = this.flags;
                float size = this.elevation;
                h0.j_2 gridSettings = (h0.j_2) this.onShare;
                NestedScrollConnection nestedScrollConnection = (NestedScrollConnection) this.onRename;
                Alignment.Horizontal horizontalAlignment = (Alignment.Horizontal) this.onPin;
                Alignment.Vertical verticalAlignment = (Alignment.Vertical) this.onDuplicate;
                SnapPosition arrangement = (SnapPosition) this.onSelect;
                Function4 content = (Function4) this.onDismiss;
                // index and occupiedCount take the reverse of their case 0 roles, as the first and
                // second flag words.
                h0.f_2.a(modifier, gridState, slots, padding, reverseLayout, flingBehavior, count, size, gridSettings, nestedScrollConnection, horizontalAlignment, verticalAlignment, arrangement, content, composer2, RecomposeScopeImplKt.updateChangedFlags(index | 1), RecomposeScopeImplKt.updateChangedFlags(occupiedCount));
                return Unit.INSTANCE;
        }
    }
}
