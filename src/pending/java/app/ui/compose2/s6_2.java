/*
 * Restarts one of two composables by the fixed kind b: 0 calls method a on the w6_2 held in g, and
 * any other value calls DisplayButton. Slots g, h and i change type per kind, while c, d and e
 * keep theirs. In both kinds f, with its low force bit set, is the changed mask.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.ui.recentapps.RecentAppsComponentsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.interaction.MutableInteractionSource;

/**
 * Restart lambda shared by two composables; {@link #b} selects which one is called.
 */
public final class s6_2 implements Function2 {

    public final int b;

    public Object g;
    public Modifier c;
    public Object h;
    public boolean d;
    public long e;
    public Object i;
    public int f;

    public s6_2(int kind) {
        b = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        switch (b) {
            // In this kind g is the receiver, not an argument, so a null or non-w6_2 value fails
            // before the call starts.
            case 0:
                ((w6_2) g).a((MutableInteractionSource) h,
                        c, (o6_2) i, d, e, composer, RecomposeScopeImplKt.updateChangedFlags(f | 1));
                break;
            default:
                RecentAppsComponentsKt.DisplayButton_yrwZFoE(c, (ImageVector) g, (String) h, d, e, (Function0) i,
                        composer, RecomposeScopeImplKt.updateChangedFlags(f | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
