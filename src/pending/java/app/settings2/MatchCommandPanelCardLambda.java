/*
 * Reruns the fonts row of the match command panel with the stored row, callback and changed flags,
 * adding bit 1 so the rerun is forced. Both variants make the same call, so the variant value does
 * not change the result.
 */
package app.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.commandpanel.FontMatchRow;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MatchCommandPanelCardLambda implements Function2 {
    /**
     * These fields hold the arguments of the run being restarted and must be set before invoke.
     */
    public FontMatchRow state;
    public Function1 content;
    public int changed;
    public final int variant;

    public MatchCommandPanelCardLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (variant) {
            case 0:
                {
                    FontMatchRow state = this.state;
                    Function1 content = this.content;
                    int changed = this.changed;
                    Composer composer = (Composer) o;
                    // The stored flags pass through updateChangedFlags with bit 1 set, which makes
                    // the target run its body instead of skipping.
                    JarnMatchCommandPanelFontsRowKt.JarnMatchCommandPanelFontsRow(state, content, composer,
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            default:
                {
                    FontMatchRow state = this.state;
                    Function1 content = this.content;
                    int changed = this.changed;
                    Composer composer = (Composer) o;
                    JarnMatchCommandPanelFontsRowKt.JarnMatchCommandPanelFontsRow(state, content, composer,
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
