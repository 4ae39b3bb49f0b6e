/*
 * Reruns one of two preview composables with a stored color scheme, modifier and two int values,
 * each time setting bit 1 in the value that carries the changed flags. Variant 0 restarts
 * listSketchAt, and any other variant restarts JarnLookSwatches.
 */
package app.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.editor.JarnCardsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ixtelor.theme.ColorScheme;

public final class MatchPreviewLambda implements Function2 {
    public ColorScheme match;
    public Modifier modifier;
    public int value;
    public int flags;
    public final int variant;

    public MatchPreviewLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (variant) {
            case 0:
                {
                    ColorScheme match = this.match;
                    int value = this.value;
                    Modifier modifier = this.modifier;
                    int flags = this.flags;
                    Composer composer = (Composer) o;
                    // Here value is passed as it is, and flags carries the changed bits that
                    // receive the force bit.
                    JarnThemeSketchKt.listSketchAt(value, RecomposeScopeImplKt.updateChangedFlags(flags | 1), composer,
                            modifier, match);
                    break;
                }
            default:
                {
                    ColorScheme match = this.match;
                    Modifier modifier = this.modifier;
                    int value = this.value;
                    int flags = this.flags;
                    Composer composer = (Composer) o;
                    // The roles swap in this variant: value carries the changed bits and flags is
                    // passed unchanged, so the creator must store each number in the field this
                    // variant expects.
                    JarnCardsKt.JarnLookSwatches(RecomposeScopeImplKt.updateChangedFlags(value | 1), flags, composer,
                            modifier, match);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
