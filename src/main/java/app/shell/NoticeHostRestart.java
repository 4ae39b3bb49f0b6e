package app.shell;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The restart of {@link NoticeHostKt#NoticeHost}, with the force bit set in changed (its other form is the
 * merged class app.settings2.SettingsScreenLambda's kinds 26 and 27, not yet in the build).
 */
public final class NoticeHostRestart implements Function2 {
    public int changed;

    @Override
    public final Object invoke(Object o, Object o1) {
        NoticeHostKt.NoticeHost((Composer) o, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
