/*
 * Supplies a value read from the shared Animatable each time it is invoked, with kind, fixed at
 * construction, choosing how that value is shaped. scope must be assigned before the first call;
 * it must hold an IntOffset for kind 0 and a Number for every other kind, or the cast fails.
 */
package app.editor;

import kotlin.ranges.RangesKt;
import androidx.compose.ui.unit.IntOffset;
import kotlin.jvm.functions.Function0;
import androidx.compose.animation.core.Animatable;

public final class MetricLambda implements Function0 {
    public final int kind;
    public Animatable scope;

    public MetricLambda(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0: {
                return ((IntOffset)this.scope.getValue());
            }
            case 1: {
                return ((Number)this.scope.getValue()).floatValue();
            }
            case 2: {
                return ((Number)this.scope.getValue()).floatValue();
            }
            case 3: {
                return ((Number)this.scope.getValue()).floatValue();
            }
            case 4: {
                return ((Number)this.scope.getValue()).floatValue();
            }
            // For example 0.775 gives (0.775 - 0.55) / 0.45 = 0.5, while 0.4 gives a negative
            // ratio that is clamped to 0.
            case 5: {
                // Maps 0.55..1 onto 0..1, clamped
                return Float.valueOf(RangesKt.coerceIn((((Number)this.scope.getValue()).floatValue() - 0.55f) / 0.45f, 0f, 1f));
            }
            case 6: {
                // Sets a floor of 0.55: 0.3 becomes 0.55, while 0.8 stays 0.8.
                return Float.valueOf(Math.max(((Number)this.scope.getValue()).floatValue(), 0.55f));
            }
            default: {
                return ((Number)this.scope.getValue()).floatValue();
            }
        }
    }
}
