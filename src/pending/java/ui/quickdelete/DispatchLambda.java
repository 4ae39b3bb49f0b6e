/*
 * A two-argument restart block that re-calls one of four composables, chosen by the variant given
 * at construction. It passes its first argument as the Composer and the stored values as
 * parameters. All variants share the fields and cast them per branch, so the creator must fill
 * them with the types the chosen branch expects, or the cast throws ClassCastException. Every
 * branch sets the force bit with changed | 1 before calling.
 */
package ui.quickdelete;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import canvas.ui.CanvasResizeDialogKt;

import androidx.compose.foundation.lazy.grid.LazyGridState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.library5.InputFieldState;
import app.library5.LibraryFocusGridKt;

import ranges.IterableRange;

import app.themeeditor.InspectRowsKt;
import kotlin.jvm.functions.Function1;

public final class DispatchLambda implements Function2 {
    public int firstInt;
    public int secondInt;
    public int changed;
    /**
     * Holds onConfirm, the range, the label or the grid state, depending on the variant.
     */
    public Object firstArg;
    /**
     * Holds onDismiss, the callback or the input state, depending on the variant.
     */
    public Object secondArg;
    /**
     * 0, 1 and 2 select their own case; any other value runs observeLetterJump.
     */
    public final int switching_field;

    public DispatchLambda(int variant) {
        switching_field = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (switching_field) {
            case 0:
                {
                    int first = this.firstInt;
                    int second = this.secondInt;
                    Function0 onConfirm = (Function0) this.firstArg;
                    Function0 onDismiss = (Function0) this.secondArg;
                    int changedFlags = changed;
                    Composer composer = (Composer) obj;
                    DeleteConfirmationDialogKt.DeleteConfirmationDialog(first, second, onConfirm, onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                    break;
                }
            case 1:
                {
                    int first = this.firstInt;
                    int second = this.secondInt;
                    IterableRange range = (IterableRange) this.firstArg;
                    Function1 callback = (Function1) this.secondArg;
                    int changedFlags = changed;
                    Composer composer = (Composer) obj;
                    InspectRowsKt.inspectCountRow(first, second, range, callback, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                    break;
                }
            case 2:
                {
                    // In this variant the String label comes from firstArg and is passed ahead of
                    // both ints.
                    String label = (String) this.firstArg;
                    int first = this.firstInt;
                    int second = this.secondInt;
                    Function1 callback = (Function1) this.secondArg;
                    int changedFlags = changed;
                    Composer composer = (Composer) obj;
                    CanvasResizeDialogKt.SpanStepper(label, first, second, callback, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                    break;
                }
            default:
                {
                    LazyGridState gridState = (LazyGridState) this.firstArg;
                    InputFieldState inputState = (InputFieldState) this.secondArg;
                    int first = this.firstInt;
                    int second = this.secondInt;
                    int changedFlags = changed;
                    Composer composer = (Composer) obj;
                    LibraryFocusGridKt.observeLetterJump(gridState, inputState, first, second, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                    break;
                }
        }
        // obj2 is never read, and every branch returns Unit.
        return Unit.INSTANCE;
    }
}
