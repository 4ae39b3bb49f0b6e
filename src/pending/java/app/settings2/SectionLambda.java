/*
 * Restart lambda for PendingUpdateRows. It keeps the theme choice, content callback and changed
 * mask. invoke re-calls PendingUpdateRows with the Composer from p0 and the mask ORed with 1
 * through updateChangedFlags, then returns Unit. Every kind makes the same call.
 */
package app.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.filecache.JarnThemeChoice;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SectionLambda implements Function2 {
    public final int kind;
    public JarnThemeChoice section;
    public Function1 content;
    /**
     * Must hold the changed mask of the original call, which is reused on each restart.
     */
    public int flags;

    public SectionLambda(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                JarnThemeChoice section = this.section;
                Function1 function1 = this.content;
                int x = this.flags;
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                JarnThemeImportRowsKt.PendingUpdateRows(section, function1, composer, RecomposeScopeImplKt.updateChangedFlags(x | 1));
                break;
            default:
                JarnThemeChoice section2 = this.section;
                Function1 function12 = this.content;
                int x2 = this.flags;
                Composer composer2 = (Composer) p0;
                ((Integer) p1).intValue();
                JarnThemeImportRowsKt.PendingUpdateRows(section2, function12, composer2, RecomposeScopeImplKt.updateChangedFlags(x2 | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
