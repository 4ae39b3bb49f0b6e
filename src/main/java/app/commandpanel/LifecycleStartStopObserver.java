/*
 * Maps lifecycle events onto a StartStopListener. ON_START and ON_STOP become start and stop, and
 * the started flag ensures each start is followed by at most one stop. Every ON_RESUME forwards
 * resume, and all other events are ignored.
 */
package app.commandpanel;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleStartStopObserver implements LifecycleEventObserver {
    public StartStopListener target;
    public boolean started;

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        StartStopListener startStopListener = this.target;
        switch (event) {
            case ON_START:
                // A repeated ON_START with no ON_STOP in between is ignored, and the same holds
                // for a repeated ON_STOP.
                if (!this.started) {
                    this.started = true;
                    startStopListener.start();
                    return;
                }
                return;
            case ON_STOP:
                if (this.started) {
                    this.started = false;
                    startStopListener.stop();
                    return;
                }
                return;
            case ON_RESUME:
                startStopListener.resume();
                return;
            default:
                return;
        }
    }
}
