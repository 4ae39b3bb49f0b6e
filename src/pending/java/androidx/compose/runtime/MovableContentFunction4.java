/*
 * Four-argument adapter holding a MovableContent. Kind 0 passes it with both values, the composer
 * and the Integer to MovableContentKt.m; any other kind passes them to MovableContentKt.e.
 */
package androidx.compose.runtime;

import kotlin.Unit;

import kotlin.jvm.functions.Function4;

public final class MovableContentFunction4 implements Function4 {
    public MovableContent content;
    public final int kind;

    public MovableContentFunction4(int kind) {
        this.kind = kind;
    }

    @Override  // Function4
    public final Object invoke(Object first, Object second, Object composer, Object changed) {
        Unit unit;
        // first and second go through uncast. A non-Composer composer or a non-Integer changed
        // throws ClassCastException.
        switch (this.kind) {
            case 0:
                unit = MovableContentKt.m((MovableContent)((Object)this.content), first, second, (Composer)composer, (Integer)changed);
                break;
            default:
                unit = MovableContentKt.e((MovableContent)((Object)this.content), first, second, (Composer)composer, (Integer)changed);
                break;
        }
        return unit;
    }
}
