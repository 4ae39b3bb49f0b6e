/*
 * Restarts one of two composables, chosen by the kind fixed at construction: 0 calls v0_2.a and
 * any other value calls ButtonComposable.buttonRow. Both read the five Object slots e to i in the
 * same order and cast them per kind. Both then pass c, with its low force bit set, as the changed
 * mask and d as the trailing int.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import app.ui.screens.ButtonComposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda shared by two composables; {@link #b} selects which one is called.
 */
public final class s0_2 implements Function2 {

    public final int b;

    public Object e;
    public Object f;
    public Object g;
    public Object h;
    public Object i;
    public int c;
    public int d;

    public s0_2(int kind) {
        b = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Any value other than 0 falls through to buttonRow, so only 0 selects v0_2.a.
        switch (b) {
            case 0:
                v0_2.a((Modifier) e, (Shape) f, (o0_2) g, (r0_2) h,
                        (Function3) i, composer, RecomposeScopeImplKt.updateChangedFlags(c | 1), d);
                break;
            default:
                ButtonComposable.buttonRow((String) e, (String) f, (String) g, (String) h,
                        (String) i, composer, RecomposeScopeImplKt.updateChangedFlags(c | 1), d);
                break;
        }
        return Unit.INSTANCE;
    }
}
