/*
 * Restart lambda: when Compose calls it with a composer, it redraws one of three rows, chosen by
 * kind, from the saved value and onClick. The caller fills value, onClick and changedFlags before
 * passing it to updateScope, as HiddenGamesRow does with kind 0.
 */
package app.systems2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.themeeditor.InspectRowsKt;
import firstrun.FirstRunGuideKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class CheckContinuation implements Function2 {
    public int value;
    public Function0 onClick;
    public int changedFlags;

    @Override
    public Object invoke(Object composer, Object flags) {

        // For every kind the changed mask comes from the saved changedFlags with bit 0 set, which
        // forces a redraw, not from the flags argument.
        switch (this.kind) {
            case 0:
                Composer composer2 = (Composer) composer;
                int flags2 = ((Integer) flags).intValue();

                HiddenGamesComposables.HiddenGamesRow(this.value, this.onClick, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 1:
                Composer composer3 = (Composer) composer;
                ((Integer) flags).getClass();

                InspectRowsKt.inspectStepRow(this.value, this.onClick, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            // Any kind other than 0 and 1 draws the first-run secondary button.
            default:
                Composer composer5 = (Composer) composer;
                int flags3 = ((Integer) flags).intValue();

                FirstRunGuideKt.FirstRunSecondaryButton(this.value, this.onClick, composer5, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
    public final int kind;
    public CheckContinuation(int kind) { this.kind = kind; }

}
