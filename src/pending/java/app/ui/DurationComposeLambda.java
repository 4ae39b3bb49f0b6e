/*
 * Reruns one of two composables, chosen by caseIndex, with a content object, two flags, a duration
 * and a changed mask held in public fields that must be set before invoke. Both branches set bit 0
 * of changedBits before normalising it and return Unit.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import ui.components.apps.ObstacleSimulation;
import kotlin.Unit;

public final class DurationComposeLambda implements Function2 {
    public final int caseIndex;
    /**
     * content must be an ObstacleSimulation for case 0 and a Function0 for any other case, or the
     * cast throws ClassCastException.
     */
    public Object content;
    public boolean flagOne;
    public boolean flagTwo;
    public int changedBits;
    public long duration;

    public DurationComposeLambda(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.caseIndex) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                PoweredOffScreenKt.PoweredOffFloatyEngineEffects((ObstacleSimulation) this.content, flagOne, flagTwo, duration, composer, updateChangedFlags);
                break;
            default:
                Composer composer2 = (Composer) p1;
                int unused = ((Integer) p2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                // The default branch passes duration first, whereas case 0 passes it after the two
                // flags.
                c1.e4_2.c(duration, (Function0) this.content, flagOne, flagTwo, composer2, updateChangedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
