/*
 * Returns the stored Float. Kind 0 needs a non-null value and clamps it into 0 to 1, so 1.4 gives
 * 1.0 and -0.2 gives 0.0; other kinds return it unclamped, or 0.0 when it is null.
 */
package app.ui;

import kotlin.ranges.RangesKt;
import kotlin.jvm.functions.Function0;

public final class ClampedFloatAction implements Function0 {
    public final int kind;
    public Float value;

    public ClampedFloatAction(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Float f = this.value;
        switch (this.kind) {
            case 0:
                return RangesKt.coerceIn(f.floatValue(), 0.0f, 1.0f);
            default:
                return Float.valueOf(f != null ? f.floatValue() : 0.0f);
        }
    }
}
