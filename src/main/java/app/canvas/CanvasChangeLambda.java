/*
 * A no-argument callback whose six fields the caller fills before use; invoke copies them all into
 * locals first, so each callback gets the values as they stood when invoke began, even if an
 * earlier callback changes a field, and it returns Unit.
 */
package app.canvas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Reports the fraction, index and value to their callbacks in that order. */
public final class CanvasChangeLambda implements Function0 {
    public Function1 onFraction;
    public float fraction;
    public Function1 onIndex;
    public int index;
    public Function1 onValue;
    public CanvasBoardGeometry value;

    @Override
    public final Object invoke() {
        Function1 function1 = this.onFraction;
        float f = this.fraction;
        Function1 function12 = this.onIndex;
        int i = this.index;
        Function1 function13 = this.onValue;
        CanvasBoardGeometry canvasBoardGeometry = this.value;
        // The float and the int are boxed because Function1 takes an Object argument.
        function1.invoke(Float.valueOf(f));
        function12.invoke(Integer.valueOf(i));
        function13.invoke(canvasBoardGeometry);
        return Unit.INSTANCE;
    }
}
