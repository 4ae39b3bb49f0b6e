/*
 * Supplies a Boolean read from a LazyGridState, picked by kind: kinds 0 and 2 return d() or c(),
 * kinds 1 and 3 return h.a(), and any other kind returns c().
 */
package app.ui.screens;

import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.lazy.grid.LazyGridState;

public final class BooleanStateSupplier implements Function0 {
    public final int kind;
    public LazyGridState state;

    public BooleanStateSupplier(LazyGridState state, int i) {
        this.kind = i;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        return switch (this.kind) {
            case 0 -> state.d() || state.c();
            case 1 -> state.h.a();
            case 2 -> state.d() || state.c();
            case 3 -> state.h.a();
            default -> state.c();
        };
    }

    /**
     * Sets only kind, so state must be assigned before invoke is called.
     */
    public BooleanStateSupplier(int kind) {
        this.kind = kind;
    }
}
