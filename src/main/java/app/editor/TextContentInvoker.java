/*
 * Compose content callback that re-renders a text: it passes the stored text, style, colour,
 * modifier, overflow mode and line limit to JarnBasics.JarnText_W72HBGU, along with the Composer
 * from its first argument.
 */
package app.editor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class TextContentInvoker implements Function2 {
    public String $text;
    public TextStyle $textStyle;
    public long $color;
    public Modifier $modifier;
    public int $overflow;
    public int $maxLines;
    public int $changed;
    public int $defaultFlags;

    @Override // Function2
    public Object invoke(Object p0, Object p1) {
        // $changed is ORed with 1 and passed through updateChangedFlags; the second argument is
        // never read.
        JarnBasics.JarnText_W72HBGU(this.$text, this.$textStyle, this.$color, this.$modifier, this.$overflow, this.$maxLines, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$defaultFlags);
        return Unit.INSTANCE;
    }
}
