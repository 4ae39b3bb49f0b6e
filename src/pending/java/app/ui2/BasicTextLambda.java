/*
 * Keeps the arguments of one TextComposables.basicText call (text, color, font settings, line and
 * wrapping limits, style) so Compose can rerun it on recomposition; invoke takes the Composer from
 * its first argument and ignores the second.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class BasicTextLambda implements Function2 {
    public String text;
    public Modifier modifier;
    public long color;
    public long fontSize;
    public FontWeight fontWeight;
    public FontFamily fontFamily;
    public long letterSpacing;
    public TextAlign textAlign;
    public long lineHeight;
    public int overflow;
    public boolean softWrap;
    public int maxLines;
    public int minLines;
    public TextStyle style;
    public int changed;
    public int changed1;
    public int defaults;

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The callee's parameters need two changed masks; only the first gets the forcing low bit,
        // and defaults selects which parameters take the callee's own default values instead of
        // the fields.
        TextComposables.basicText(this.text, this.modifier, this.color, this.fontSize, this.fontWeight, this.fontFamily, this.letterSpacing, this.textAlign, this.lineHeight, this.overflow, this.softWrap, this.maxLines, this.minLines, this.style, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
        return Unit.INSTANCE;
    }
}
