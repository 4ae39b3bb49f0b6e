package androidx.compose.runtime;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class MovableContentStateFunction3 implements Function3 {
    public Function4 block;
    public final int kind;

    public MovableContentStateFunction3(int kind) {
        this.kind = kind;
    }

    @Override  // Function3
    public final Object invoke(Object values, Object composer, Object changed) {
        Unit unit;
        // values must be Pair and the block a Function4. Kind 0 calls k, and every
        // other kind calls a.
        switch (this.kind) {
            case 0:
                unit = MovableContentKt.k((Function4)((Object)this.block), (Pair)values, (Composer)composer, (Integer)changed);
                break;
            default:
                unit = MovableContentKt.a((Function4)((Object)this.block), (Pair)values, (Composer)composer, (Integer)changed);
                break;
        }
        return unit;
    }
}
