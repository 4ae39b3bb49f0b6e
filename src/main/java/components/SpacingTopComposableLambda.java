package components;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.refresh.indicator.BringIntoViewKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of a composable that takes a scroll state, a spacing and content: kind 1 reruns
 * BringIntoViewKt.revealScrollTop with the captured values and the caller's defaults mask.
 */
public final class SpacingTopComposableLambda implements Function2 {
    public final int kind;
    public ScrollState item;
    public float spacing;
    public Function2 content;
    public int changed;
    public int defaults;

    public SpacingTopComposableLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        if (kind != 1) {
            throw new IllegalStateException("No restart for kind " + kind);
        }
        // Bit 0 of the captured flags is set so the rerun executes instead of skipping.
        BringIntoViewKt.revealScrollTop(item, spacing, content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
