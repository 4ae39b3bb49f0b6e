/*
 * Reads a value from the stored LazyGridState on each call, picked by kind. Kinds 0, 2 and 4 box
 * their Boolean result as the Object that Function0 returns.
 */
package app.ui;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.lazy.grid.LazyGridState;

public final class StateReader implements Function0 {
    public final int kind;
    public LazyGridState state;
    public StateReader(final LazyGridState state,
        final int kind) {
        this.kind = kind;
        this.state = state;
    }

    /**
     * state is left null. Every kind dereferences it, so assign it before invoke or the call
     * throws a NullPointerException.
     */
    public StateReader(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // This is true when either call returns true. b() is not called when d() already
                // returns true.
                return (state.d() || state.b());
            case 1:
                return state.h.a();
            case 2:
                return (state.d() || state.b());
            case 3:
                return state.h.a();
            case 4:
                return Boolean.valueOf(state.b());
            case 5:
                return state.h.a();
            case 6:
                // kinds 6, 7 and the default all read state.getLayoutInfo().p.
                return state.getLayoutInfo().p;
            case 7:
                return state.getLayoutInfo().p;
            default:
                return state.getLayoutInfo().p;
        }
    }
}
