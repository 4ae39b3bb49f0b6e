/*
 * Stores the arguments of the resize dialog composable and, when invoked with a Composer, calls it
 * again with all nine of them. The stored changed flags get their lowest bit set before
 * updateChangedFlags adjusts them. The second argument of invoke is not used, and every field must
 * be assigned before invoke runs.
 */
package canvas.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.launcher.model.CanvasItem;

public final class ResizeDialogRecomposer implements Function2 {
    /**
     * Passed first, unchanged; the item whose size the dialog shows.
     */
    public CanvasItem layout;
    public int cols;
    public int rows;
    public Function2 onSizeChange;
    public Function0 onDismiss;
    public int minCols;
    public int minRows;
    public int maxCols;
    public int maxRows;
    public int changedFlags;

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        CanvasItem canvasItem = layout;
        int i = cols;
        int i2 = rows;
        Function2 function2 = onSizeChange;
        Function0 function0 = onDismiss;
        int i3 = minCols;
        int i4 = minRows;
        int i5 = maxCols;
        int i6 = maxRows;
        int i7 = changedFlags;
        Composer composer = (Composer) obj;
        ResizeDialogKt.resizeDialog(canvasItem, i, i2, function2, function0, i3, i4, i5, i6, composer,
                RecomposeScopeImplKt.updateChangedFlags(i7 | 1));
        return Unit.INSTANCE;
    }
}
