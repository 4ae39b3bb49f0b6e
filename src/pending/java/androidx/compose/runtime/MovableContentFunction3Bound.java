/*
 * Three-argument adapter holding a MovableContent. Kind 0 passes it with the value, composer and
 * Integer to MovableContentKt.b, and every other kind passes them to MovableContentKt.g.
 */
package androidx.compose.runtime;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

public final class MovableContentFunction3Bound implements Function3 {
    public MovableContent content;
    public final int kind;

    public MovableContentFunction3Bound(int kind) {
        this.kind = kind;
    }

    @Override  // Function3
    public final Object invoke(Object value, Object composer, Object changed) {
        Unit unit;
        // Only composer and changed are cast, so wrong types there throw ClassCastException. Value
        // goes through uncast.
        switch (this.kind) {
            case 0:
                unit = MovableContentKt.b((MovableContent)((Object)this.content), value, (Composer)composer, (Integer)changed);
                break;
            default:
                unit = MovableContentKt.g((MovableContent)((Object)this.content), value, (Composer)composer, (Integer)changed);
                break;
        }
        return unit;
    }
}
