/*
 * Stores the arguments of GridTileFocus and its original change mask so a restart scope can
 * compose the tile again; the integer argument is ignored and both variant branches make the same
 * call.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class TileFocusUpdateLambda implements Function2 {
    public boolean focused;
    public boolean enabled;
    public Function3 content;
    public int changedFlags;
    public final int variant;
    public TileFocusUpdateLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer c = (Composer) a;
        ((Integer) b).intValue();
        switch (variant) {
            case 0: {
                // Bit 1 is the flag GridTileFocus passes to shouldExecute next to its skip test;
                // updateChangedFlags then adapts the mask for the repeated call.
                GridTileFocusKt.GridTileFocus(focused, enabled, content, c,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            default: {
                GridTileFocusKt.GridTileFocus(focused, enabled, content, c,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
