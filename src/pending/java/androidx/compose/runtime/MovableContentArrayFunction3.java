package androidx.compose.runtime;

import kotlin.Unit;

import t8.Function3;
import t8.HexFunction;

public final class MovableContentArrayFunction3 implements Function3 {
    public HexFunction content;
    public final int kind;

    public MovableContentArrayFunction3(int kind) {
        this.kind = kind;
    }

    @Override  // t8.Function3
    public final Object invoke(Object values, Object composer, Object changed) {
        Unit unit;
        // Both kinds cast content to HexFunction and values to Object[]. Kind 0 calls d, and every
        // other kind calls n.
        switch (this.kind) {
            case 0:
                unit = MovableContentKt.d((HexFunction)((Object)this.content), (Object[])values, (Composer)composer, (Integer)changed);
                break;
            default:
                unit = MovableContentKt.n((HexFunction)((Object)this.content), (Object[])values, (Composer)composer, (Integer)changed);
                break;
        }
        return unit;
    }
}
