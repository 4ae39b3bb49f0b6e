package app.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ixtelor.theme.ColorScheme;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of MatchCommandPanelCardKt.MatchPreview: redraws the preview of the captured
 * scheme with the caller's original changed flags.
 */
public final class MatchPreviewRestart implements Function2 {
    public ColorScheme scheme;
    public int changed;
    public final int kind;

    public MatchPreviewRestart(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // OR-ing in 1 forces the restarted call to run instead of skipping.
        MatchCommandPanelCardKt.MatchPreview(this.scheme, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
