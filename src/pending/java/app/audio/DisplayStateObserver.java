/*
 * Updates the shared audio gate state when a lifecycle owner stops or starts. On ON_STOP, and only
 * if windowId is among the store's active keys, it replaces the state with
 * withCoveredWindow(windowId, screenOn). On ON_START it does the same with false, without checking
 * active keys. Each update retries compareAndSet until it wins, so concurrent writers do not lose
 * changes; other events are ignored.
 */
package app.audio;

import android.content.Context;
import android.view.Display;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.shell.ScreenActivity;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class DisplayStateObserver implements LifecycleEventObserver {
    public int windowId;
    /**
     * windowId and context must be set before the observer is registered, since both are read on
     * every event.
     */
    public ScreenActivity context;

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        int displayState;
        int windowId = this.windowId;
        Context context = this.context;
        MutableStateFlow mutableStateFlow = AudioGateStore.INSTANCE.getGateState();
        switch (event) {
            case ON_STOP:
                if (AudioGateStore.INSTANCE.getActiveKeys().contains(windowId)) {
                    while (true) {
                        Object value = mutableStateFlow.getValue();
                        // The display is read again on each retry; a null display counts as state
                        // 0.
                        Display display = context.getDisplay();
                        if (display != null) {
                            displayState = display.getState();
                        } else {
                            displayState = 0;
                        }
                        // screenOn is true only for Display.STATE_ON, which is 2; off, doze and
                        // unknown states all give false.
                        boolean screenOn = displayState == 2;
                        if (mutableStateFlow.compareAndSet(value, ((AudioGateState) value).withCoveredWindow(windowId, screenOn))) {
                            break;
                        }
                    }
                }
                break;
            case ON_START:
                while (true) {
                    Object value2 = mutableStateFlow.getValue();
                    if (mutableStateFlow.compareAndSet(value2, ((AudioGateState) value2).withCoveredWindow(windowId, false))) {
                        break;
                    }
                }
                break;
            default:
                break;
        }
    }
}
