/*
 * Restart lambda for three toggle rows that share one argument shape: two int ids, a selected
 * flag, a change callback and a changed mask. invoke takes the Composer from p0 and unboxes p1
 * without using it. It re-calls the row picked by kind with flags ORed with 1 through
 * updateChangedFlags, then returns Unit.
 */
package app.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.audio.MusicPages;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ThemeLambda implements Function2 {
    /**
     * 0 calls nowPartRow, 1 calls focusBorderRow, which registers this kind for its own restarts,
     * and any other value calls jingleToggle.
     */
    public final int kind;
    /**
     * For kind 1 these two are string resource ids that focusBorderRow resolves through
     * stringResource.
     */
    public int labelRes;
    public int hintRes;
    public boolean selected;
    public Function1 content;
    /**
     * This is the caller's original changed mask, as focusBorderRow stores it.
     */
    public int flags;

    public ThemeLambda(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                int labelRes = this.labelRes;
                int hintRes = this.hintRes;
                boolean z = this.selected;
                Function1 function1 = this.content;
                int x = this.flags;
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                JarnDisplaySection.nowPartRow(labelRes, hintRes, z, function1, composer, RecomposeScopeImplKt.updateChangedFlags(x | 1));
                break;
            case 1:
                int labelRes2 = this.labelRes;
                int hintRes2 = this.hintRes;
                boolean z2 = this.selected;
                Function1 function12 = this.content;
                int x2 = this.flags;
                Composer composer2 = (Composer) p0;
                ((Integer) p1).intValue();
                JarnThemeFocusBorderRowsKt.focusBorderRow(labelRes2, hintRes2, z2, function12, composer2, RecomposeScopeImplKt.updateChangedFlags(x2 | 1));
                break;
            default:
                int labelRes3 = this.labelRes;
                int hintRes3 = this.hintRes;
                boolean z3 = this.selected;
                Function1 function13 = this.content;
                int x3 = this.flags;
                Composer composer3 = (Composer) p0;
                ((Integer) p1).intValue();
                MusicPages.jingleToggle(labelRes3, hintRes3, z3, function13, composer3, RecomposeScopeImplKt.updateChangedFlags(x3 | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
