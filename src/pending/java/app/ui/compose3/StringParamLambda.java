/*
 * Recomposition callback that calls PanelComposable.styledLabel again with the captured text,
 * modifier, size, style, flags, spacing and colors, plus the current composer. The change mask is
 * changedFlags with its low bit set, passed through updateChangedFlags. The second invoke argument
 * is not read, and flags is passed as a plain argument rather than as a mask.
 */
package app.ui.compose3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.prefs.AnimationStyle;
import app.prefs.BackgroundScaleMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda that re-invokes PanelComposable.styledLabel with the captured arguments.
 */
public final class StringParamLambda implements Function2 {

    public Modifier modifier;
    public float size;
    public AnimationStyle style;
    public int flags;
    public float spacing;
    public BackgroundScaleMode colors;
    public int changedFlags;
    public String text;

    @Override
    public Object invoke(Object composer, Object $changed) {
        PanelComposable.styledLabel(text, modifier, size, style, flags, spacing, colors, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
