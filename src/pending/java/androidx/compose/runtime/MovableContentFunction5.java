/*
 * Five-argument adapter holding a MovableContent. Kind 0 passes it with the three values, the
 * composer and the Integer to MovableContentKt.j; every other kind passes them to
 * MovableContentKt.l.
 */
package androidx.compose.runtime;

import kotlin.Unit;

import kotlin.jvm.functions.Function5;

public final class MovableContentFunction5 implements Function5 {
    public MovableContent content;
    public final int kind;

    public MovableContentFunction5(int kind) {
        this.kind = kind;
    }

    @Override  // Function5
    public final Object invoke(Object first, Object second, Object third, Object composer, Object changed) {
        Unit unit;
        // The three values go through uncast. A composer that is not a Composer, or a changed that
        // is not an Integer, throws ClassCastException.
        switch (this.kind) {
            case 0:
                unit = MovableContentKt.j((MovableContent)((Object)this.content), first, second, third, (Composer)composer, (Integer)changed);
                break;
            default:
                unit = MovableContentKt.l((MovableContent)((Object)this.content), first, second, third, (Composer)composer, (Integer)changed);
                break;
        }
        return unit;
    }
}
