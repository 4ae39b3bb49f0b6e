/*
 * Reruns JarnScriptLineNumber with the stored mode, numbers flag and index, adding bit 1 to the
 * stored changed flags to force the rerun.
 */
package app.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * There is no constructor, so the fields keep their defaults until the creator sets them.
 */
public final class ReinvokeWithFlags implements Function2 {
    public int mode;
    public boolean numbers;
    public int changed;
    public int index;

    @Override
    public final Object invoke(Object o, Object o1) {
        int mode = this.mode;
        boolean numbers = this.numbers;
        int changed = this.changed;
        int index = this.index;
        Composer composer = (Composer) o;
        JarnThemeCopyScriptStageKt.JarnScriptLineNumber(mode, numbers, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), index);
        return Unit.INSTANCE;
    }
}
