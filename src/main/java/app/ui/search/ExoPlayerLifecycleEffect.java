/*
 * Registers a player-bound lifecycle observer from a Compose disposable effect and returns an
 * object tied to that registration. invoke builds a PlayerLifecycleObserver holding player and
 * adds it to lifecycleOwner's lifecycle. It then returns a ListenerDisposer that holds the same
 * owner and observer. kind picks which variant of each is built, and both fields must be set
 * before invoke.
 */
package app.ui.search;

import app.ui.ListenerDisposer;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.exoplayer.ExoPlayer;

import java.lang.invoke.VarHandle;

import kotlin.jvm.functions.Function1;

public final class ExoPlayerLifecycleEffect implements Function1 {
    public LifecycleOwner lifecycleOwner;
    public ExoPlayer player;
    /**
     * Kind 0 selects observer variant 0 and disposer variant 13; every other value selects
     * observer variant 1 and disposer variant 14.
     */
    public final int kind;

    public ExoPlayerLifecycleEffect(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope) {
        switch (kind) {
            case 0: {
                LifecycleOwner lifecycleOwner = this.lifecycleOwner;
                ExoPlayer player = this.player;
                DisposableEffectScope disposableEffectScope = (DisposableEffectScope) scope;
                // Fails with NullPointerException at once if the scope is null; the scope is not
                // used otherwise.
                disposableEffectScope.getClass();
                PlayerLifecycleObserver observer = new PlayerLifecycleObserver(0);
                observer.player = player;
                // Makes the player field visible before the observer is handed to the lifecycle,
                // which dispatches state events to a new observer as it is added.
                VarHandle.storeStoreFence();
                lifecycleOwner.getLifecycle().addObserver(observer);
                ListenerDisposer disposer = new ListenerDisposer(13);
                disposer.owner = lifecycleOwner;
                disposer.listener = observer;
                VarHandle.storeStoreFence();
                // The disposer holds both the owner and the observer that was added to that
                // owner's lifecycle.
                return disposer;
            }
            default: {
                LifecycleOwner lifecycleOwner = this.lifecycleOwner;
                ExoPlayer player = this.player;
                DisposableEffectScope disposableEffectScope = (DisposableEffectScope) scope;
                disposableEffectScope.getClass();
                PlayerLifecycleObserver observer = new PlayerLifecycleObserver(1);
                observer.player = player;
                VarHandle.storeStoreFence();
                lifecycleOwner.getLifecycle().addObserver(observer);
                ListenerDisposer disposer = new ListenerDisposer(14);
                disposer.owner = lifecycleOwner;
                disposer.listener = observer;
                VarHandle.storeStoreFence();
                return disposer;
            }
        }
    }
}
