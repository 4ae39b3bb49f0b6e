package app.ui.settings;

import androidx.compose.runtime.DisposableEffectResult;

import kotlin.jvm.functions.Function1;

/**
 * Acts only when disposed is set. Kind 0 calls target with false. target must match kind or the
 * cast fails.
 */
public final class DisposeCallback implements DisposableEffectResult {
    public boolean disposed;
    public Object target;
    public final int kind;


    public DisposeCallback(final int kind) {
        this.kind = kind;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0: {
                if (disposed) ((Function1) target).invoke(Boolean.FALSE);
                break;
            }
            default:
                throw new IllegalArgumentException("DisposeCallback has no kind " + kind);
        }
    }
}
