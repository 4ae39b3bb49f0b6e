/*
 * Re-runs JarnGeneralSectionKt.SupportRow with the stored link, index and change flags when its
 * recompose scope fires; both cases make the same call.
 */
package app.settings2;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/** Re-invokes {@link JarnGeneralSectionKt#supportRow} when its scope recomposes. */
public final class RecomposeLambda implements Function2 {
    /**
     * The arguments of the earlier SupportRow call are saved here for re-invocation and must be
     * set before invoke.
     */
    public SupportLink target;
    public int index;
    public int changedFlags;
    public final int caseIndex;

    public RecomposeLambda(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override 
    public final Object invoke(Object composerObj, Object flagsObj) {
        Object composer = composerObj;
        // A null flags argument throws NullPointerException; otherwise its value is unused.
        flagsObj.getClass();
        int caseIndex = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        switch (caseIndex) {
            case 0:
                SupportLink supportLink = this.target;
                int i = this.index;
                int changedFlags = this.changedFlags;
                // Bit 0 of the saved flags is set before updateChangedFlags, so the re-run is
                // treated as forced.
                JarnGeneralSectionKt.SupportRow(supportLink, i, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return unit;
            default:
                SupportLink supportLink2 = this.target;
                int i2 = this.index;
                int changedFlags2 = this.changedFlags;
                JarnGeneralSectionKt.SupportRow(supportLink2, i2, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags2 | 1));
                return unit;
        }
    }
}
