package app.ui.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of ScreenHeader: runs it again with the captured arguments, the original changed
 * bits (forced by bit 0) and defaults. Kind 0 is registered by the early exit that shows nothing,
 * kind 1 at the normal end; both re-run the header the same way.
 */
public final class ScreenHeaderRestartLambda implements Function2 {
    public final int kind;
    public boolean showVersion;
    public Function1 onVersionClick;
    public Function0 onBack;
    public int changed;
    public int defaults;

    public ScreenHeaderRestartLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        ScreenHeaderKt.ScreenHeader(this.showVersion, this.onVersionClick, this.onBack, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
