/*
 * Restart callback for composables that take two booleans: invoke re-calls the function chosen by
 * kind with the captured flags and the composer it is given. Kinds 0 and 1 call iconPackStatus, 2
 * calls stepperRows, 3 calls searchPicker, and any other value calls firstRunStepContent.
 */
package app.options;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.canvas.CanvasSearchPickerKt;
import app.ui.settings.ColorStepperRowsKt;

import firstrun.FirstRunSteps2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AudioModeContent implements Function2 {
    public final int kind;
    public boolean firstFlag;
    public boolean secondFlag;
    /**
     * Changed mask from the first call, reused when the call is replayed.
     */
    public int changed;

    public AudioModeContent(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The second argument is ignored. OR-ing in 1 sets the lowest bit, which Compose
                // treats as a force flag, so the replayed call runs instead of skipping.
                IconPackSheetsKt.iconPackStatus(this.firstFlag, this.secondFlag, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 1:
                IconPackSheetsKt.iconPackStatus(this.firstFlag, this.secondFlag, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 2:
                ColorStepperRowsKt.stepperRows(this.firstFlag, this.secondFlag, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 3:
                CanvasSearchPickerKt.searchPicker(this.firstFlag, this.secondFlag, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            default:
                FirstRunSteps2.firstRunStepContent(this.firstFlag, this.secondFlag, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
