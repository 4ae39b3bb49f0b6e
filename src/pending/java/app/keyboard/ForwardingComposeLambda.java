/*
 * Calls ShadeCustomizePageKt.ShadeCustomizePage again with nine values held in public fields, so
 * the page can be re-run from a stored two-argument function. The fields are passed in declared
 * order and must all be filled before invoke. The Composer comes from the first argument, the
 * second argument is ignored, and flags gets its lowest bit set before updateChangedFlags.
 */
package app.keyboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ForwardingComposeLambda implements Function2 {

    public long seed;
    public Function1 onValue;
    public int count;
    public Function1 onChange;
    public float weight;
    public Function1 onDismiss;
    public long offset;
    public Function1 onSelect;
    public long timeout;
    public int flags;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ShadeCustomizePageKt.ShadeCustomizePage(
                this.seed,
                this.onValue,
                this.count,
                this.onChange,
                this.weight,
                this.onDismiss,
                this.offset,
                this.onSelect,
                this.timeout,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(this.flags | 1)
        );
        return Unit.INSTANCE;
    }
}
