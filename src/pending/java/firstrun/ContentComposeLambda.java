/*
 * Restart lambda for esdeOfferEffect. Both variants make the same call, passing content, enabled
 * and the saved changedFlags with the lowest bit set through updateChangedFlags, and return Unit.
 */
package firstrun;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ContentComposeLambda implements Function2 {
    public FirstRunStateHolder content;
    /**
     * Forwarded as esdeOfferEffect's second argument; it is read at invoke time, so the value held
     * at the next restart is what the callee sees.
     */
    public boolean enabled;
    /**
     * Bit 0 is ORed in on each call, so 6 becomes 7, while the stored field itself stays
     * unchanged.
     */
    public int changedFlags;
    public final int variant;

    public ContentComposeLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (variant) {
            case 0: {
                FirstRunStateHolder content = this.content;
                boolean enabled = this.enabled;
                int changedFlags = this.changedFlags;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                FirstRunEsdeStepKt.esdeOfferEffect(content, enabled, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            default: {
                FirstRunStateHolder content = this.content;
                boolean enabled = this.enabled;
                int changedFlags = this.changedFlags;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                FirstRunEsdeStepKt.esdeOfferEffect(content, enabled, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
