/*
 * Compose disposable result that runs when its effect leaves composition. It detaches a
 * LifecycleStartStopObserver from its owner's lifecycle. If that observer had reported a start, it
 * marks the observer stopped and calls stop on its target, so every start still gets a matching
 * stop. The kind value selects a branch, but both branches run the same steps.
 */
package app.commandpanel;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleObserverDisposable implements DisposableEffectResult {
    public final int kind;
    public LifecycleStartStopObserver observer;
    public LifecycleOwner owner;

    /**
     * kind only picks the switch branch in dispose.
     */
    public LifecycleObserverDisposable(int i) {
        this.kind = i;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0: {
                // owner must be set whenever observer is non-null, or getLifecycle throws.
                LifecycleStartStopObserver lifecycleStartStopObserver = this.observer;
                if (lifecycleStartStopObserver != null) {
                    this.owner.getLifecycle().removeObserver(lifecycleStartStopObserver);
                }
                // The flag is checked after the observer is removed, so no later ON_STOP can also
                // call stop. A null observer makes dispose do nothing.
                if (lifecycleStartStopObserver != null && lifecycleStartStopObserver.started) {
                    lifecycleStartStopObserver.started = false;
                    lifecycleStartStopObserver.target.stop();
                    return;
                }
                return;
            }
            default: {
                LifecycleStartStopObserver lifecycleStartStopObserver = this.observer;
                if (lifecycleStartStopObserver != null) {
                    this.owner.getLifecycle().removeObserver(lifecycleStartStopObserver);
                }
                if (lifecycleStartStopObserver != null && lifecycleStartStopObserver.started) {
                    lifecycleStartStopObserver.started = false;
                    lifecycleStartStopObserver.target.stop();
                    return;
                }
                return;
            }
        }
    }
}
