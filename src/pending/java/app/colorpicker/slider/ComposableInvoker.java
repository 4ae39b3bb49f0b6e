/*
 * Recomposition callback that calls SliderKt.Slider again with the fourteen captured arguments and
 * the current composer. The change masks come from the captured changedFlags and defaultFlags
 * rather than from the second argument, and the first mask gets its low bit set before
 * updateChangedFlags.
 */
package app.colorpicker.slider;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Paint;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Recomposition lambda that re-invokes Slider with the captured arguments.
 */
public final class ComposableInvoker implements Function2 {
    public Function1 leading;
    public Function1 trailing;
    public Function3 label;
    public Function1 onClick;

    // Outer-scope variables
    public int changedFlags;
    public int defaultFlags;

    @Override
    public Object invoke(Object composer, Object $changed) {
        // The four lambdas are passed as onClick, label, trailing and leading, the reverse of
        // their field order. The Slider parameter order must match this call rather than the
        // declarations.
        SliderKt.Slider(
                modifier,
                contentHandler,
                width,
                height,
                color,
                alpha,
                shape,
                elevation,
                paint,
                content,
                onClick,
                label,
                trailing,
                leading,
                (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1),
                RecomposeScopeImplKt.updateChangedFlags(defaultFlags)
        );
        return Unit.INSTANCE;
    }

    public Modifier modifier;
    public Buffer2 contentHandler;
    public float width;
    public float height;
    public long color;
    public float alpha;
    public long shape;
    public float elevation;
    public Paint paint;
    public Function2 content;
}
