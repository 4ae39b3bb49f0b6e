/*
 * Runs a stored callback when a Compose disposable effect ends, passing null in mode 0 and
 * Boolean.FALSE in any other mode.
 */
package app.settings2;

import androidx.compose.runtime.DisposableEffectResult;
import kotlin.jvm.functions.Function1;

public final class DisposeCallback implements DisposableEffectResult {
    public final int mode;
    /**
     * Must be assigned before dispose is called.
     */
    public Function1 callback;

    public DisposeCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public final void dispose() {
        switch (this.mode) {
            case 0: this.callback.invoke(null); break;
            default: this.callback.invoke(Boolean.FALSE); break;
        }
    }
}
