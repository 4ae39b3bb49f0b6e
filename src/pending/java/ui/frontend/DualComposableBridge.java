/*
 * Restart lambda shared by two composables, selected by variant. Variant 0 calls
 * SystemSkeletonGrid again, and any other value calls bringIntoViewWithOverscroll, each with the
 * arguments captured in the fields. The fields mean different things per variant, so each branch's
 * casts define them.
 */
package ui.frontend;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.prefs.ColumnConfig;
import app.refresh.indicator.BringIntoViewKt;

import androidx.compose.foundation.ScrollState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DualComposableBridge implements Function2 {
    public final int variant;
    /**
     * Holds a ColumnConfig for variant 0 and a ScrollState otherwise.
     */
    public Object gridState$field;
    public int $changed$field;
    public int $changed1$field;
    public float contentPadding$field;
    /**
     * Holds a Modifier for variant 0 and a Function2 otherwise.
     */
    public Object modifier$field;

    public DualComposableBridge(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The lowest bit of the changed mask forces this restarted call to recompose.
                // updateChangedFlags then adjusts the mask for the restart.
                SystemGridKt.SystemSkeletonGrid((ColumnConfig) this.gridState$field, this.$changed$field, this.contentPadding$field, (Modifier) this.modifier$field, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed1$field | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // The masks swap roles here. $changed$field gets the force bit, and
                // $changed1$field goes through unchanged as the last argument, while in variant 0
                // $changed$field is an ordinary argument.
                BringIntoViewKt.bringIntoViewWithOverscroll((ScrollState) this.gridState$field, this.contentPadding$field, (Function2) this.modifier$field, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$changed$field | 1), this.$changed1$field);
                return Unit.INSTANCE;
        }
    }
}
