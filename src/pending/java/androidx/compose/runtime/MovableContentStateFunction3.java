package androidx.compose.runtime;

import kotlin.Pair;
import kotlin.Unit;

import t8.Function3;
import t8.QuadFunction;

public final class MovableContentStateFunction3 implements Function3 {
    public QuadFunction block;
    public final int kind;

    public MovableContentStateFunction3(int kind) {
        this.kind = kind;
    }

    @Override  // t8.Function3
    public final Object invoke(Object values, Object composer, Object changed) {
        Unit unit;
        // values must be Pair and the block a QuadFunction. Kind 0 calls k, and every
        // other kind calls a.
        switch (this.kind) {
            case 0:
                unit = MovableContentKt.k((QuadFunction)((Object)this.block), (Pair)values, (Composer)composer, (Integer)changed);
                break;
            default:
                unit = MovableContentKt.a((QuadFunction)((Object)this.block), (Pair)values, (Composer)composer, (Integer)changed);
                break;
        }
        return unit;
    }
}
