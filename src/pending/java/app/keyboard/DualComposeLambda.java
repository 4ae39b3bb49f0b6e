/*
 * Serves as a restart callback for composables that take two lambdas, a Function0 and a Function2,
 * followed by a Composer and a flags int. The variant selects IconBox, retroArchCorePickerDialog
 * or, for any value other than 0 and 1, ToolsLayer. The incoming flags int is unboxed and ignored
 * in favour of changedFlags with bit 0 set.
 */
package app.keyboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.search.RomDetailDialogsKt;
import app.dranenor.DraneNorPanelKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class DualComposeLambda implements Function2 {

    public final int variant;

    public Function0 content;
    /**
     * Passed second; any Function2 is accepted here.
     */
    public Function2 secondaryContent;
    public int changedFlags;

    public DualComposeLambda(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object a, Object changed) {
        switch (this.variant) {
            case 0: {

                Function0 content = this.content;
                Function2 secondaryContent = this.secondaryContent;
                int flags = this.changedFlags;
                Composer composer = (Composer) a;
                ((Integer)changed).intValue();
                // Example: changedFlags 0 becomes 1 before updateChangedFlags runs.
                int updated = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // Flags go last here, unlike ComposeLambdaSwitch where they come first; keep this
                // order when adding a target.
                QwertyKeyboardLayouts.IconBox(content, secondaryContent, composer, updated);

                break;
            }
            case 1: {

                Function0 content = this.content;
                Function2 secondaryContent = this.secondaryContent;
                int flags = this.changedFlags;
                Composer composer = (Composer) a;
                ((Integer)changed).intValue();
                int updated = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                RomDetailDialogsKt.retroArchCorePickerDialog(content, secondaryContent, composer, updated);

                break;
            }
            default: {

                Function0 content = this.content;
                Function2 secondaryContent = this.secondaryContent;
                int flags = this.changedFlags;
                Composer composer = (Composer) a;
                ((Integer)changed).intValue();
                int updated = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                DraneNorPanelKt.ToolsLayer(content, secondaryContent, composer, updated);

                break;
            }
        }
        return Unit.INSTANCE;
    }

}
