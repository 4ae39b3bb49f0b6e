/*
 * Recomposition entry for a lane mini card: given a composer, it calls LibraryLaneRows.laneMini
 * again with the captured model, enabled flag, click handler, version and style.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CardFileSection implements Function2 {
    public JarnLibraryGame $model;
    public boolean $enabled;
    public Function0 $onClick;
    public long $version;
    public l4.s_2 $style;
    public int $$changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming int is ignored. Setting the low bit of $$changed before updateChangedFlags
        // is how Compose marks a call that must recompose rather than skip.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        LibraryLaneRows.laneMini(this.$model, this.$enabled, this.$onClick, this.$version, this.$style, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
