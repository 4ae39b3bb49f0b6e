/*
 * Lifecycle observer that attaches a shared app widget host to a Compose state on start and runs a
 * reset action on stop. On ON_START, if enabled and the state is still empty, it takes the static
 * host from WidgetHostRegistry under its lock. It creates the host and starts it listening only if
 * none exists yet. It then increments the reference count and stores a handle holding the host and
 * the manager in the state.
 */
package app.canvas;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetManager;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.canvas2.CanvasWidgetManager;
import app.canvas2.LauncherRepository;
import app.canvas2.WidgetHostHandle;
import app.canvas2.WidgetHostRegistry;
import app.ui.settings.FunctionRefAdapter;

import brirevan.helpers.HomeUtils;

import java.lang.invoke.VarHandle;

public final class WidgetHostLifecycleObserver implements LifecycleEventObserver {
    public MutableState hostState;
    public boolean enabled;
    public LauncherRepository hostComponent;
    public StateResetAction onStop;

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        LauncherRepository launcherRepository = this.hostComponent;
        MutableState mutableState = this.hostState;
        boolean enabled = this.enabled;
        StateResetAction stateResetAction = this.onStop;
        switch (event) {
            case ON_START:
                // The null check stops a repeated ON_START from taking a second reference while a
                // handle is already held.
                if (enabled && mutableState.getValue() == null) {
                    CanvasWidgetManager canvasWidgetManager = launcherRepository.cacheKeeper;
                    AppWidgetManager appWidgetManager = canvasWidgetManager.getAppWidgetManager();
                    // Bound reference to newHost; it is invoked only when no shared host exists
                    // yet.
                    FunctionRefAdapter functionRefAdapter = new FunctionRefAdapter(0, canvasWidgetManager, CanvasWidgetManager.class, "newHost", "newHost()Landroid/appwidget/AppWidgetHost;", 0, 29);
                    WidgetHostHandle widgetHostHandle;
                    // One shared, listening host is created lazily and reference-counted.
                    synchronized (WidgetHostRegistry.lock) {
                        AppWidgetHost retainHost = WidgetHostRegistry.secondaryHost;
                        if (retainHost == null) {
                            AppWidgetHost newHost = (AppWidgetHost) functionRefAdapter.invoke();
                            WidgetHostRegistry.secondaryHost = newHost;
                            try {
                                newHost.startListening();
                            } catch (Throwable throwable) {
                                // If startListening fails, the error is reported, but the host is
                                // still stored and counted.
                                HomeUtils.onError(throwable);
                            }
                            retainHost = newHost;
                        }
                        WidgetHostRegistry.refCount++;
                        widgetHostHandle = new WidgetHostHandle();
                        widgetHostHandle.host = retainHost;
                        widgetHostHandle.manager = appWidgetManager;
                        VarHandle.storeStoreFence();
                    }
                    // The handle is written to the state outside the lock.
                    mutableState.setValue(widgetHostHandle);
                    return;
                }
                break;
            case ON_STOP:
                // Stopping only runs the reset action; nothing here changes refCount or the shared
                // host.
                stateResetAction.invoke();
                return;
            default:
                break;
        }
    }
}
