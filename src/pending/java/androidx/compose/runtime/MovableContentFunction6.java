/*
 * Six-argument adapter holding a MovableContent. Kind 0 passes it with the four values, the
 * composer and the Integer to MovableContentKt.o; every other kind passes them to
 * MovableContentKt.c.
 */
package androidx.compose.runtime;

import kotlin.Unit;

import kotlin.jvm.functions.Function6;

public final class MovableContentFunction6 implements Function6 {
    public MovableContent content;
    public final int kind;

    public MovableContentFunction6(int kind) {
        this.kind = kind;
    }

    @Override  // Function6
    public final Object invoke(Object first, Object second, Object third, Object fourth, Object composer, Object changed) {
        Unit unit;
        // The four leading values go through uncast. Only composer and changed are cast, so wrong
        // types in those two throw ClassCastException.
        switch (this.kind) {
            case 0:
                unit = MovableContentKt.o((MovableContent)((Object)this.content), first, second, third, fourth, (Composer)composer, (Integer)changed);
                break;
            default:
                unit = MovableContentKt.c((MovableContent)((Object)this.content), first, second, third, fourth, (Composer)composer, (Integer)changed);
                break;
        }
        return unit;
    }
}
