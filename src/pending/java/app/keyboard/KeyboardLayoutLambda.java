/*
 * Re-invokes QwertyKeyboardLayouts.AlphabetKeyboard with three row lists, a label, enabled and
 * visible switches, key callbacks and a focus map, all held in public fields. Each call reads
 * every field, so they must be set before the function is invoked. The Composer is taken from the
 * first argument and the second is ignored, and flags gets its lowest bit set before
 * updateChangedFlags, as in the package's other re-run functions.
 */
package app.keyboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import java.util.List;

public final class KeyboardLayoutLambda implements Function2 {

    public List rowsA;
    public List rowsB;
    public List rowsC;
    public String label;
    public boolean enabled;
    public boolean visible;
    public Function1 onKey;
    public SnapshotStateMap focusStates;
    public Function1 onSwap;
    public Function0 onDone;
    public int flags;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        QwertyKeyboardLayouts.AlphabetKeyboard(
                this.rowsA,
                this.rowsB,
                this.rowsC,
                this.label,
                this.enabled,
                this.visible,
                this.onKey,
                this.focusStates,
                this.onSwap,
                this.onDone,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(this.flags | 1)
        );
        return Unit.INSTANCE;
    }
}
