/*
 * Re-invokes one of two list composables with stored items, modifier and change flags when given a
 * Composer. Kind 0 calls AppSearchComposables.AppGrid and every other kind calls
 * HintRowKt.hintRow.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import hints.HintRowKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListContentLambda implements Function2 {
    public List items;
    public Modifier modifier;
    public int changedFlags;
    public final int kind;

    public ListContentLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0, Object _changes) {
        Composer composer = (Composer) p0;
        ((Number) _changes).intValue();
        switch (this.kind) {
            case 0:
                // The incoming change value is only unboxed. The stored flags get bit 0 set before
                // updateChangedFlags hands them on, and DrawerSectionContent's checks treat that
                // bit as run regardless.
                AppSearchComposables.AppGrid(this.items, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            default:
                HintRowKt.hintRow(this.items, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
