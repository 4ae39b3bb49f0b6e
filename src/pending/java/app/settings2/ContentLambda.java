/*
 * Restart lambda for two settings composables. Kind 0 re-calls consumeSettingsJump with the stored
 * content callback, and any other kind re-calls RestoreOfferRows. The Composer comes from p0, p1
 * is only unboxed, and flags goes out with bit 0 set through updateChangedFlags.
 */
package app.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import calvivio.ui.util.JarnComposeUtilKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final int kind;
    public Function1 content;
    /**
     * The changed mask from the original call. It is reused on every restart, so it must be set
     * before invoke.
     */
    public int flags;

    public ContentLambda(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                Function1 function1 = this.content;
                int x = this.flags;
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                JarnComposeUtilKt.consumeSettingsJump(function1, composer, RecomposeScopeImplKt.updateChangedFlags(x | 1));
                break;
            case 1:
                Function1 function12 = this.content;
                int x2 = this.flags;
                Composer composer2 = (Composer) p0;
                ((Integer) p1).intValue();
                JarnThemeImportRowsKt.RestoreOfferRows(function12, composer2, RecomposeScopeImplKt.updateChangedFlags(x2 | 1));
                break;
            // Kinds 1 and above share this branch and make the same call as case 1.
            default:
                Function1 function13 = this.content;
                int x3 = this.flags;
                Composer composer3 = (Composer) p0;
                ((Integer) p1).intValue();
                JarnThemeImportRowsKt.RestoreOfferRows(function13, composer3, RecomposeScopeImplKt.updateChangedFlags(x3 | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
