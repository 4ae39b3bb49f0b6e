package app.library5;

import kotlin.ranges.RangesKt;
import kotlin.jvm.functions.Function0;

// Indexed thunk over a TransitionAlphaState; kind selects what invoke computes.
public final class LazyValueThunk implements Function0 {

    /**
     * index, and owner, must be set before invoke runs; kinds 0 and 1 pass index to computeAlpha.
     */
    public int index;

    // State whose computeAlpha supplies the curve.
    public TransitionAlphaState owner;

    public final int kind;

    public LazyValueThunk(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 return the same computeAlpha result; any other kind uses the triangle.
        switch (kind) {
            case 0:
                return owner.computeAlpha(index);
            case 1:
                return owner.computeAlpha(index);
            default: {
                // 0..1 triangle peaked where progress equals index, scaled by opacity.
                TransitionAlphaState s = owner;
                // Index 2 and progress 1.5 give 1 - 0.5 = 0.5; progress 3.5 gives -0.5 before
                // clamping.
                float value = 1f - Math.abs(index - ((Number) s.progress.getValue()).floatValue());
                float clamped = RangesKt.coerceIn(value, 0f, 1f);
                return ((Number) s.opacity.getValue()).floatValue() * clamped;
            }
        }
    }
}
