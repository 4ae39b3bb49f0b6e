/*
 * Calls PanelComposable.TextLine again with the six captured arguments, ignoring the changed value
 * it receives and setting the lowest bit of the stored flags before updateChangedFlags, the same
 * restart shape as FloatParamComposable.
 */
package app.ui.compose3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.prefs.BackgroundScaleMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextLineComposable implements Function2 {
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final String text = this.text;
        final Modifier modifier = this.modifier;
        final float elevation = this.elevation;
        final BackgroundScaleMode colors = this.colors;
        final boolean enabled = this.enabled;
        final boolean checked = this.checked;
        final Composer composer = (Composer) composerArg;
        ((java.lang.Number) changedArg).intValue();
        final int forceFlag = 1;
        final int changedFlags = this.changedFlags;
        // Argument order must match TextLine's parameters; the BackgroundScaleMode held in colors
        // goes in the fourth position.
        app.ui.compose3.PanelComposable.TextLine(text, modifier, elevation, colors, enabled, checked, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | forceFlag));
        return Unit.INSTANCE;
    }

    public String text;
    public Modifier modifier;
    public float elevation;
    public BackgroundScaleMode colors;
    public boolean enabled;
    public boolean checked;
    public int changedFlags;
}
