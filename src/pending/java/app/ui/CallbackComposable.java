/*
 * Calls one of four dialog or sheet composables, chosen by variant, with a stored zero-argument
 * action, a stored one-argument value callback and stored changed flags, using the Composer passed
 * to invoke. The caller assigns the three public fields after construction and before invoke runs.
 * Cases 0 to 2 map to fixed targets, and every other variant value reaches displayChoiceSheet.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.canvas.CanvasFolderSheets;
import app.ui.dialog.DisplayChooserDialog;
import app.ui.search.RomDetailDialogsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class CallbackComposable implements Function2 {
    public Function0 $onAction;
    public Function1 $onValue;
    /**
     * These flags are handed back to the target on each invoke after bit 0 is ORed on, so a stored
     * 4 reaches updateChangedFlags as 5.
     */
    public int $changed;
    public final int variant;

    public CallbackComposable(int i) {
        this.variant = i;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Function0 function0;
        Function1 function1;
        switch (this.variant) {
            case 0:
                function0 = this.$onAction;
                function1 = this.$onValue;
                int i = this.$changed;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ValueDialogKt.ValueDialog(function0, function1, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 1:
                function0 = this.$onAction;
                function1 = this.$onValue;
                int i2 = this.$changed;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                RomDetailDialogsKt.appPickerDialog(function0, function1, composer2, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            case 2:
                // The fields are read in a different order from cases 0 and 1. These are plain
                // field reads, so the order has no effect, and onAction is still passed first.
                function1 = this.$onValue;
                function0 = this.$onAction;
                int i3 = this.$changed;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                DisplayChooserDialog.DisplayChooser(function0, function1, composer3, RecomposeScopeImplKt.updateChangedFlags(i3 | 1));
                return Unit.INSTANCE;
            default:
                Function1 function12 = this.$onValue;
                function0 = this.$onAction;
                int i4 = this.$changed;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                CanvasFolderSheets.displayChoiceSheet(function0, function12, composer4, RecomposeScopeImplKt.updateChangedFlags(i4 | 1));
                return Unit.INSTANCE;
        }
    }
}
