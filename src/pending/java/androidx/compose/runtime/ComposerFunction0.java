/*
 * Zero-argument callback that passes its composer field, read at invoke time rather than at
 * construction, to ComposerImpl.b when kind is 0 and to ComposerImpl.a otherwise.
 */
package androidx.compose.runtime;

import kotlin.jvm.functions.Function0;

public final class ComposerFunction0 implements Function0 {
    public ComposerImpl composer;
    public final int kind;

    public ComposerFunction0(int kind) {
        this.kind = kind;
    }

    @Override  // Function0
    public final Object invoke() {
        Object result;
        switch (this.kind) {
            case 0:
                result = ComposerImpl.b(this.composer);
                break;
            default:
                result = ComposerImpl.a(this.composer);
                break;
        }
        return result;
    }
}
