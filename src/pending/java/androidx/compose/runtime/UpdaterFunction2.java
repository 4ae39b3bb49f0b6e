/*
 * Two-argument adapter that passes its stored one-argument block, the node and the value cast to
 * Unit to Updater.b for kind 0, or to Updater.a otherwise. A value that is neither Unit nor null
 * throws ClassCastException.
 */
package androidx.compose.runtime;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class UpdaterFunction2 implements Function2 {
    public Function1 block;
    public final int kind;

    public UpdaterFunction2(int kind) {
        this.kind = kind;
    }

    @Override  // Function2
    public final Object invoke(Object node, Object value) {
        Unit unit;
        switch (this.kind) {
            case 0:
                unit = Updater.b((Function1)((Object)this.block), node, (Unit)value);
                break;
            default:
                unit = Updater.a((Function1)((Object)this.block), node, (Unit)value);
                break;
        }
        return unit;
    }
}
