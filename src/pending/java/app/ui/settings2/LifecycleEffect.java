/*
 * Registers a ResumeObserver on a lifecycle owner's lifecycle and returns a ListenerDisposer that
 * holds that owner and observer. Both branches do the same wiring and differ only in the kinds
 * passed to ResumeObserver and ListenerDisposer. The owner, context and state fields must be set
 * before invoke runs, because they are handed to the observer and the disposer.
 */
package app.ui.settings2;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.LifecycleOwner;

import app.ui.ListenerDisposer;

import kotlin.jvm.functions.Function1;

public final class LifecycleEffect implements Function1 {
    public LifecycleOwner owner;
    public Context context;
    public MutableState state;
    public final int kind;

    public LifecycleEffect(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                // The owner is read once, so the disposer refers to the same owner the observer
                // was added to.
                LifecycleOwner owner = this.owner;
                ResumeObserver observer = new ResumeObserver(0);
                observer.context = this.context;
                observer.state = this.state;
                owner.getLifecycle().addObserver(observer);
                // Removes the observer again when the effect leaves the composition
                ListenerDisposer disposer = new ListenerDisposer(19);
                disposer.owner = owner;
                disposer.observer = observer;
                return disposer;
            }
            default: {
                LifecycleOwner owner2 = this.owner;
                ResumeObserver observer2 = new ResumeObserver(1);
                observer2.context = this.context;
                observer2.state = this.state;
                owner2.getLifecycle().addObserver(observer2);
                ListenerDisposer disposer2 = new ListenerDisposer(22);
                disposer2.owner = owner2;
                disposer2.observer = observer2;
                return disposer2;
            }
        }
    }
}
