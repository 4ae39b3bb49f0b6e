/*
 * Restart callback for NowGameFacts.NowFactsPlate. It re-invokes that call with the captured facts
 * state and modifier when Compose recomposes it. Both kind branches make the same call, so kind
 * does not alter the result.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Recomposition callback for {@link NowGameFacts#NowFactsPlate}.
 */
public final class ModifierComposable implements Function2 {
    public GameFacts state;
    public Modifier modifier;
    /**
     * Change flags of the restarted call, reused on every re-run with the force bit added.
     */
    public int changed;
    public final int kind;

    public ModifierComposable(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        var state = this.state;
        var modifier = this.modifier;
        var changed = this.changed;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // changed | 1 sets the force bit before updateChangedFlags, so NowFactsPlate
                // executes even when state and modifier are unchanged; for example, 2 becomes 3.
                NowGameFacts.NowFactsPlate(state, modifier, composer, (RecomposeScopeImplKt.updateChangedFlags((changed | 1))));
                break;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                NowGameFacts.NowFactsPlate(state, modifier, composer, (RecomposeScopeImplKt.updateChangedFlags((changed | 1))));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
