/*
 * Restart callback for two wizard steps that take a ScraperWizard, a Modifier and a change
 * callback: kind 0 calls sourceStep and every other kind calls artStep. Each call uses the stored
 * values, with flags | 1 passed through updateChangedFlags.
 */
package calvivio.scraper;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ScraperPanelLambda implements Function2 {
    public ScraperWizard state;
    public Modifier modifier;
    /**
     * state, modifier and onChange are read at call time, so a replay draws the step with whatever
     * the fields hold then, not with values taken at construction.
     */
    public Function1 onChange;
    public int flags;
    /**
     * kind is fixed at construction, while the other fields are public and assigned afterwards.
     */
    public final int kind;

    public ScraperPanelLambda(int kind) {
        this.kind = kind;
    }

    @Override
        public final Object invoke(Object arg0, Object arg1) {
            switch (this.kind) {
                case 0: {
                    ScraperWizard state = this.state;
                    Modifier modifier = this.modifier;
                    Function1 onChange = this.onChange;
                    int flags = this.flags;
                    Composer composer = (Composer) arg0;
                    ((Integer) arg1).intValue();
                    ScraperWizardStepsKt.sourceStep(state, modifier, onChange, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                    return Unit.INSTANCE;
                }
                default: {
                    ScraperWizard artState = this.state;
                    Modifier modifier = this.modifier;
                    Function1 onChange = this.onChange;
                    int flags = this.flags;
                    Composer composer = (Composer) arg0;
                    ((Integer) arg1).intValue();
                    ScraperWizardStepsKt.artStep(artState, modifier, onChange, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                    return Unit.INSTANCE;
                }
            }
        }
}
