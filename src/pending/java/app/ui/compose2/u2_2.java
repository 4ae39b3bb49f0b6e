/*
 * Restarts one of two composables chosen by the fixed kind b. Kind 0 calls v2_2.a with g cast to a
 * Painter, and any other value calls scrollingDescriptionBox with g cast to a TextStyle. c, d and
 * e keep their types in both kinds. f, with its low force bit set, is the changed mask, and
 * neither call gets a trailing int.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.text.TextStyle;

import esde.ui.components.MarqueeTextKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda shared by two composables; {@link #b} selects which one is called.
 */
public final class u2_2 implements Function2 {

    public final int b;

    public Object g;
    public String c;
    public Modifier d;
    public long e;
    public int f;

    public u2_2(int kind) {
        b = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        switch (b) {
            case 0:
                v2_2.a((Painter) g, c, d, e, composer,
                        RecomposeScopeImplKt.updateChangedFlags(f | 1));
                break;
            default:
                MarqueeTextKt.scrollingDescriptionBox(c, d, (TextStyle) g,
                        e, composer, RecomposeScopeImplKt.updateChangedFlags(f | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
