package scopes;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.refresh.indicator.BringIntoViewKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of a composable that takes a state and content: kind 15 reruns
 * BringIntoViewKt.revealLazyItems with the captured list state and content.
 */
public final class StateContentRestart implements Function2 {
    public final int kind;
    public Object state;
    public Function2 content;
    public int changed;

    public StateContentRestart(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        if (kind != 15) {
            throw new IllegalStateException("No restart for kind " + kind);
        }
        // Bit 0 of the captured flags is set so the rerun executes instead of skipping.
        BringIntoViewKt.revealLazyItems((LazyListState) state, content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
