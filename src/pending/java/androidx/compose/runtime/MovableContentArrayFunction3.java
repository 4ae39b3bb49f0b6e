package androidx.compose.runtime;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function6;

public final class MovableContentArrayFunction3 implements Function3 {
    public Function6 content;
    public final int kind;

    public MovableContentArrayFunction3(int kind) {
        this.kind = kind;
    }

    @Override  // Function3
    public final Object invoke(Object values, Object composer, Object changed) {
        Unit unit;
        // Both kinds cast content to Function6 and values to Object[]. Kind 0 calls d, and every
        // other kind calls n.
        switch (this.kind) {
            case 0:
                unit = MovableContentKt.d((Function6)((Object)this.content), (Object[])values, (Composer)composer, (Integer)changed);
                break;
            default:
                unit = MovableContentKt.n((Function6)((Object)this.content), (Object[])values, (Composer)composer, (Integer)changed);
                break;
        }
        return unit;
    }
}
