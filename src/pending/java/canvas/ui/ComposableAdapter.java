/*
 * A restart callback shared by two composables and chosen by kind: kind 0 reruns
 * CanvasWidgetPlaceholder and any other kind reruns FirstRunCueSample. flags, enabled and i are
 * public and are set after construction.
 */
package canvas.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import firstrun.FirstRunCueStepKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableAdapter implements Function2 {
    public int flags;
    public boolean enabled;
    public int i;
    public final int kind;

    public ComposableAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object integer) {
        Composer composer2;
        switch (kind) {
            case 0:
                composer2 = (Composer) composer;
                ((Integer) integer).intValue();
                // For kind 0, i is a plain argument and flags is the change word, forced with bit
                // 0.
                CanvasWidgetPlaceholderKt.CanvasWidgetPlaceholder(i, RecomposeScopeImplKt.updateChangedFlags(flags | 1), composer2, enabled);
                break;
            default:
                composer2 = (Composer) composer;
                ((Integer) integer).getClass();
                // For other kinds the roles swap: i is the change word given the force bit, and
                // flags is passed unchanged in second position.
                FirstRunCueStepKt.FirstRunCueSample(RecomposeScopeImplKt.updateChangedFlags(i | 1), flags, composer2, enabled);
                break;
        }
        return Unit.INSTANCE;
    }
}
