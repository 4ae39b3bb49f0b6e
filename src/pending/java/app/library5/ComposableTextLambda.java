/*
 * Restart callback that draws NowGameView.NowTitleArt again from the text, style, palette, offset
 * and modifier kept in its fields, using the Composer passed as the first argument.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposableTextLambda implements Function2 {
    public Modifier modifier;
    public GameViewUtils palette;
    public String text;
    public TextStyle style;
    public float xOffset;
    public int did;
    public int defaults;

    @Override
    public Object invoke(Object arg1, Object arg2) {
        // Get values to pass through.
        String text = this.text;
        TextStyle style = this.style;
        GameViewUtils palette = this.palette;
        float xOffset = this.xOffset;
        Modifier modifier = this.modifier;
        int did = this.did;
        int defaults = this.defaults;
        // The second argument is unboxed next only as a type check; its value is unused, because
        // the flags come from did instead.
        Composer composer = (Composer) arg1;
        ((Number)arg2).intValue();
        // did gets its low bit set before updateChangedFlags; defaults goes through as stored.
        NowGameView.NowTitleArt(text, style, palette, xOffset, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(did | 1), defaults);
        return Unit.INSTANCE;
    }
}
