/*
 * Invoking a ValueLambda applies its one argument to the object in target in one of three ways
 * chosen by id. The argument is used as an index into a list, as a Compose color converted to an
 * ARGB int for a callback, or as a matrix filled in from layout coordinates.
 */
package app.talvivo.settings;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.Matrix;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ValueLambda implements Function1 {
    public final int id;
    public Object target;

    public ValueLambda(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object arg) {
        int i = this.id;
        Object target = this.target;
        switch (i) {
            case 0:
                // The argument must be a Number. This branch looks up that element and returns
                // null rather than Unit.
                int index = ((Number) arg).intValue();
                ((java.util.List) target).get(index);
                return null;
            case 1:
                ((Function1) target).invoke(Integer.valueOf(ColorKt.toArgb_8_81llA(((Color) arg).unbox_impl())));
                return Unit.INSTANCE;
            // Any id other than 0 and 1 lands here. While the coordinates are detached, the matrix
            // is left as it was.
            default:
                float[] matrix = ((Matrix) arg).unbox_impl();
                LayoutCoordinates layoutCoordinates = (LayoutCoordinates) target;
                if (layoutCoordinates.isAttached()) {
                    LayoutCoordinatesKt.findRootCoordinates(layoutCoordinates).transformFrom_EL8BTi8(layoutCoordinates, matrix);
                }
                return Unit.INSTANCE;
        }
    }
}
