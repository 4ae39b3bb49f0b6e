package androidx.compose.runtime;

import kotlin.Function;
import kotlin.Triple;
import kotlin.Unit;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

public final class MovableContentFunction3 implements Function3 {
    public Function block;
    public final int kind;

    public MovableContentFunction3(int kind) {
        this.kind = kind;
    }

    @Override  // Function3
    public final Object invoke(Object value, Object composer, Object changed) {
        Unit unit;
        // The block is cast through Object to the type its kind expects: Function5 for kinds 0
        // and 1, Function3 otherwise. A mismatched kind throws ClassCastException.
        switch (this.kind) {
            case 0:
                unit = MovableContentKt.i((Function5)((Object)this.block), (Triple)value, (Composer)composer, (Integer)changed);
                break;
            case 1:
                unit = MovableContentKt.f((Function5)((Object)this.block), (Triple)value, (Composer)composer, (Integer)changed);
                break;
            default:
                unit = MovableContentKt.h((Function3)((Object)this.block), value, (Composer)composer, (Integer)changed);
                break;
        }
        return unit;
    }
}
