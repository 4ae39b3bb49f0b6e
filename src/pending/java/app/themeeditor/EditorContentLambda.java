/*
 * Restarts the fraction-row composable, taking its arguments from public fields that have to be
 * assigned before invoke is called. There is no constructor that sets them.
 */
package app.themeeditor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.ClosedFloatingPointRange;

public final class EditorContentLambda implements Function2 {
    public int index;
    public float weight;
    public ClosedFloatingPointRange content;
    public Function1 builder;
    public int changedFlags;
    public int extraFlags;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Forwards the stored arguments together with the incoming composer, sets the lowest bit
        // on the changed flags, and passes the extra flags through unchanged.
        InspectRowsKt.inspectFractionRow(this.index, this.weight, this.content, this.builder, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraFlags);
        return Unit.INSTANCE;
    }
}
