/*
 * Function1 run against a GridScope. It adds one grid item whose content is a GridCellContent
 * holding the stored elevation, color and shape.
 */
package app.library5;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.shape.RoundedShape;
import grid.GridScope;

import java.lang.invoke.VarHandle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScopedContentLambda implements Function1 {
    public float elevation;
    public long color;
    public RoundedShape shape;

    @Override
    public final Object invoke(Object obj) {
        float f = this.elevation;
        long j = this.color;
        RoundedShape roundedShape = this.shape;
        GridScope gridScope = (GridScope) obj;
        // A null scope fails here, before anything is added.
        gridScope.getClass();
        GridCellContent gridCellContent = new GridCellContent();
        // The elevation field is stored into the cell's size field.
        gridCellContent.size = f;
        gridCellContent.color = j;
        gridCellContent.shape = roundedShape;
        // Orders the three field writes before the cell is wrapped and added, so the cell is
        // filled first.
        VarHandle.storeStoreFence();
        GridScope.addItem(gridScope, 12, ComposableLambdaKt.composableLambdaInstance(-1349959860, true, gridCellContent));
        return Unit.INSTANCE;
    }
}
