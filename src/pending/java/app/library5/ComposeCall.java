/*
 * Restart callback that re-invokes NowSceneVideo.NowGameVideoFor with the nine arguments captured
 * in its fields. This lets Compose recompose that call by itself, using the composer it passes in.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.actions.GameVideosRepository;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.BoxScope;
import kotlin.Unit;

/**
 * Recomposition callback for {@link NowSceneVideo#NowGameVideoFor}.
 */
public final class ComposeCall implements Function2 {
    public BoxScope colors;
    public String label;
    public String hint;
    public boolean enabled;
    public GameVideosRepository style;
    public boolean readOnly;
    public boolean singleLine;
    public StateHolder kind;
    public boolean active;
    /**
     * Change flags from the original call; each re-run starts from this same stored value.
     */
    public int changed;
    public int defaults;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        var colors = this.colors;
        var label = this.label;
        var hint = this.hint;
        var enabled = this.enabled;
        var style = this.style;
        var readOnly = this.readOnly;
        var singleLine = this.singleLine;
        var kind = this.kind;
        var active = this.active;
        var changed = this.changed;
        var defaults = this.defaults;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // changed | 1 sets the force bit before updateChangedFlags runs, so the re-run executes
        // even when no argument changed. For example, a stored 6 becomes 7. defaults is passed
        // through as is.
        NowSceneVideo.NowGameVideoFor(colors, label, hint, enabled, style, readOnly, singleLine, kind, active, composer, (RecomposeScopeImplKt.updateChangedFlags((changed | 1))), defaults);
        return Unit.INSTANCE;
    }
}
