/*
 * Re-invocation lambda for a sheet row. It holds the row index, click action, modifier, enabled
 * flag and two flag words. Called with a Composer, it reruns the RSS sheet row for kind 0 or the
 * library collection sheet row for any other kind, passing the same values.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.library5.LibraryCollectionManageKt;

public final class ModifiedContentWrapper implements Function2 {

    public int index;

    public Function0 onAction;

    public Modifier modifier;

    public boolean enabled;

    public int flags;

    public int extraFlags;

    public final int kind;

    public ModifiedContentWrapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // The incoming mask is unboxed only by its cast; the row receives its own stored flags
        // instead.
        Composer composer = (Composer) arg0;
        ((Integer) arg1).intValue();
        switch (kind) {
            case 0: {
                final int idx = this.index;
                final Function0 callback = this.onAction;
                final Modifier mod = this.modifier;
                final boolean flag = this.enabled;
                final int flags = this.flags;
                final int extras = this.extraFlags;
                // flags gets its force bit and is normalised by updateChangedFlags, while
                // extraFlags is passed through unchanged.
                RssSheetsKt.sheetRow(idx, callback, mod, flag, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), extras);
                break;
            }
            default: {
                final int idx = this.index;
                final Function0 callback = this.onAction;
                final Modifier mod = this.modifier;
                final boolean flag = this.enabled;
                final int flags = this.flags;
                final int extras = this.extraFlags;
                LibraryCollectionManageKt.CollectionSheetRow(idx, callback, mod, flag, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), extras);
                break;
            }
        }

        Unit unitballs = Unit.INSTANCE;
        return unitballs;
    }
}
