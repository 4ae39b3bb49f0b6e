/*
 * Zero-argument callback over one Recomposer. Kind 0 calls Recomposer.f and every other kind calls
 * Recomposer.a, each with the recomposer field read at invoke time.
 */
package androidx.compose.runtime;

import kotlin.jvm.functions.Function0;

public final class RecomposerFunction0 implements Function0 {
    public Recomposer recomposer;
    public final int kind;

    public RecomposerFunction0(int kind) {
        this.kind = kind;
    }

    @Override  // Function0
    public final Object invoke() {
        Object result;
        switch (this.kind) {
            case 0:
                result = Recomposer.f(this.recomposer);
                break;
            default:
                result = Recomposer.a(this.recomposer);
                break;
        }
        return result;
    }
}
