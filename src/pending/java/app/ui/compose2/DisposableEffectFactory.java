/*
 * Implements a one-argument function whose variant picks a use of the captured player. Variant 0
 * acts as a disposable-effect body: it updates the shared AudioGateStore state in a
 * compare-and-set loop, then returns a DisposeDispatcher of variant 5 that holds the player. Any
 * other variant takes a Context and returns the player's view.
 */
package app.ui.compose2;

import android.content.Context;

import androidx.compose.runtime.DisposableEffectScope;

import app.audio.AudioGate;
import app.audio.AudioGateStore;

import app.ui.DisposeDispatcher;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function1;

import java.lang.invoke.VarHandle;

import app.actions.PlayerState2;

public final class DisposableEffectFactory implements Function1 {
    public PlayerHost player;
    public final int variant;

    public DisposableEffectFactory(int i) {
        variant = i;
    }

    @Override
    public final Object invoke(Object o) {
        int variant = this.variant;
        PlayerHost player = this.player;
        switch (variant) {
            case 0:
                {
                    ((DisposableEffectScope) o).getClass();
                    MutableStateFlow state = AudioGateStore.state;
                    Object value;
                    // Retry until the shared state is swapped atomically.
                    while (!state.compareAndSet(value = state.getValue(),
                            AudioGate.copy((AudioGate) value, null, null, true, false, null, 27))) {}
                    DisposeDispatcher dispatcher = new DisposeDispatcher(5);
                    dispatcher.player = player;
                    // The fence orders the player write before the dispatcher is returned, so a
                    // thread that receives the dispatcher sees the field already set.
                    VarHandle.storeStoreFence();
                    return dispatcher;
                }
            default:
                {
                    ((Context) o).getClass();
                    // The player is cast to PlayerState2, so this variant only works when the host
                    // is that subtype.
                    return ((PlayerState2) player).view;
                }
        }
    }
}
