/*
 * Adapts a two-argument call to one of three static functions chosen by kind. The first argument
 * is cast to Composer and the second to Integer, so other types throw ClassCastException.
 */
package androidx.compose.runtime;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletonFunction2 implements Function2 {
    public final int kind;

    public ComposableSingletonFunction2(int kind) {
        this.kind = kind;
    }

    @Override  // Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Object result;
        Composer composer = (Composer) composerArg;
        Integer changed = (Integer) changedArg;
        // Kind 0 calls the composition singleton's b and kind 1 its a. Every other kind calls the
        // recomposer singleton's a.
        switch (this.kind) {
            case 0:
                result = ComposableSingletons$CompositionKt.b(composer, changed);
                break;
            case 1:
                result = ComposableSingletons$CompositionKt.a(composer, changed);
                break;
            default:
                result = ComposableSingletons$RecomposerKt.a(composer, changed);
                break;
        }
        return result;
    }
}
