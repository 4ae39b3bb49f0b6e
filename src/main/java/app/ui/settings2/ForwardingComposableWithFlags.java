/*
 * Restart lambda that re-invokes the grid layout label composable on the Composer given as the
 * first argument. It passes the column, row, spacing and enabled values saved in its fields.
 */
package app.ui.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ForwardingComposableWithFlags implements Function2 {
    public int columns;
    public int rows;
    public int spacing;
    public boolean enabled;
    public int changed;

    @Override
    public final Object invoke(Object p1, Object p2) {
        int columns = this.columns;
        int rows = this.rows;
        int spacing = this.spacing;
        boolean enabled = this.enabled;
        int changed = this.changed;
        Composer composer = (Composer) p1;
        // Bit 0 set on the saved flags reaches the callee as its force flag, so the re-run
        // proceeds even when no argument changed.
        GridLayoutLabelKt.GridLayoutLabel(columns, rows, spacing, enabled, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
