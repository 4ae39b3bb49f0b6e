/*
 * Reruns one of five theme sketch or preview composables with a stored color scheme, modifier and
 * changed flags, adding bit 1 to force the rerun. Variants 0 to 3 pick the shelf, rail, panel and
 * list sketches. Every other value, including negatives, picks JarnLookPreview.
 */
package app.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.editor.JarnCardsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ixtelor.theme.ColorScheme;

public final class MatchPreviewModifierLambda implements Function2 {
    public ColorScheme match;
    public Modifier modifier;
    public int changed;
    public final int variant;

    public MatchPreviewModifierLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // All variants take the same three arguments, so the fields are read once before the
        // switch.
        ColorScheme match = this.match;
        Modifier modifier = this.modifier;
        int changed = this.changed;
        Composer composer = (Composer) o;
        switch (variant) {
            case 0:
                JarnThemeSketchKt.shelfSketch(match, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 1:
                JarnThemeSketchKt.railSketch(match, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 2:
                JarnThemeSketchKt.sketchPanel(match, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 3:
                JarnThemeSketchKt.listSketch(match, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            // An unlisted variant lands here, so a new target needs its own case above.
            default:
                JarnCardsKt.JarnLookPreview(match, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
