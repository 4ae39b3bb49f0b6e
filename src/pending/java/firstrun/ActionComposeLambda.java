/*
 * Restart lambda for three first-run step composables. The variant picks esdeNotNow (0, 1),
 * FirstRunSwitchCueStep (2, 3) or mediaStep (4 and any other value), and each pair makes the same
 * call. The caller sets item and changedFlags after construction, then Compose invokes it with a
 * Composer. The saved flags, with the lowest bit set and passed through updateChangedFlags, go to
 * the callee, which treats the call as a forced restart. Every branch returns Unit.
 */
package firstrun;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ActionComposeLambda implements Function2 {
    /**
     * Controller passed unchanged to the chosen step; it is read at invoke time, so it may be set
     * after construction but must be set before the first call.
     */
    public FirstRunController item;
    /**
     * Recompose bits saved from the original call; for example, a saved 4 becomes 5 once the
     * lowest bit is ORed in, before updateChangedFlags.
     */
    public int changedFlags;
    /**
     * Fixed at construction; 5 and any value outside 0 to 4 take the default mediaStep branch.
     */
    public final int variant;

    public ActionComposeLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (variant) {
            case 0: {
                FirstRunController item = this.item;
                int changedFlags = this.changedFlags;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                FirstRunEsdeStepKt.esdeNotNow(item, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 1: {
                FirstRunController item = this.item;
                int changedFlags = this.changedFlags;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                FirstRunEsdeStepKt.esdeNotNow(item, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 2: {
                FirstRunController item = this.item;
                int changedFlags = this.changedFlags;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                FirstRunCueStepKt.FirstRunSwitchCueStep(item, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 3: {
                FirstRunController item = this.item;
                int changedFlags = this.changedFlags;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                FirstRunCueStepKt.FirstRunSwitchCueStep(item, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 4: {
                FirstRunController item = this.item;
                int changedFlags = this.changedFlags;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                FirstRunSteps2.mediaStep(item, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            default: {
                FirstRunController item = this.item;
                int changedFlags = this.changedFlags;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                FirstRunSteps2.mediaStep(item, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
