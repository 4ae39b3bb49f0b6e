/*
 * Restart lambda for a styled text composable. It keeps every argument of one call in fields and
 * replays them when the Composer re-runs the scope.
 */
package app.ui.search;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Recompose lambda for the styled text composable.
 */
public final class TextComposableParams implements Function2 {
    public String title;
    public Modifier modifier;
    public long colorValue;
    public int textAlign;
    public int maxLines;
    public int textStyle;
    public int changedFlags;
    public int defaultFlags;

    @Override
    public Object invoke(Object o1, Object o2) {
        String text = this.title;
        Modifier modifier = this.modifier;
        long color = this.colorValue;
        int textAlign = this.textAlign;
        int maxLines = this.maxLines;
        // textStyle is passed in the overflow position of StyledText, between maxLines and the
        // composer.
        int overflow = this.textStyle;
        int changed = this.changedFlags;
        int defaults = this.defaultFlags;
        Composer composer = (Composer) o1;
        // The changed mask gets bit 0 set before updateChangedFlags, while the defaults mask is
        // passed through unchanged.
        TextComposables.StyledText(text, modifier, color, textAlign, maxLines, overflow, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
