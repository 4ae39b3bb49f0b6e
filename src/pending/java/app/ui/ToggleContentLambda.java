/*
 * Recomposition lambda that calls AppsModalContentKt.FloatyGameOverlay again with its three
 * captured flags and its click callback. The changed word is passed through updateChangedFlags
 * with bit 0 set, so the repeated call is marked as forced. Only arg0, the Composer, is used, and
 * the two caseIndex branches make the same call.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleContentLambda implements Function2 {
    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (this.caseIndex) {
            case 0: {
                Composer composer = (Composer) arg0;
                AppsModalContentKt.FloatyGameOverlay(this.isEnabled, this.isSelected, this.isExpanded, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            default: {
                Composer composer = (Composer) arg0;
                AppsModalContentKt.FloatyGameOverlay(this.isEnabled, this.isSelected, this.isExpanded, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public ToggleContentLambda(int i) {
        this.caseIndex = i;
    }

    public boolean isEnabled;
    public boolean isSelected;
    public boolean isExpanded;
    public Function0 onClick;
    /**
     * This is the changed word from the original call, and the creator sets it before invoke. Bit
     * 0 is added at invoke.
     */
    public int changedFlags;
    public final int caseIndex;
}
