package restart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.refresh.indicator.BringIntoViewKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of a composable that takes a float and content: kind 2 reruns
 * BringIntoViewKt.edgeScroll with the captured size and content.
 */
public final class FloatContentRestart implements Function2 {
    public final int kind;
    public float value;
    public Function2 content;
    public int changed;

    public FloatContentRestart(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        if (kind != 2) {
            throw new IllegalStateException("No restart for kind " + kind);
        }
        // Bit 0 of the captured flags is set so the rerun executes instead of skipping.
        BringIntoViewKt.edgeScroll(value, content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
