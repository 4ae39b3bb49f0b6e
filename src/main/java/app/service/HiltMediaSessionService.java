/*
 * Base media session service that builds its Hilt service component lazily and attaches
 * RssPlaybackService to it, before the media session base class runs its own onCreate. The
 * component manager is state shared across threads, guarded by a dedicated lock object.
 */
package app.service;

import androidx.media3.session.MediaSessionService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import jr.brian.home.service.RssPlaybackService;

public abstract class HiltMediaSessionService extends MediaSessionService implements GeneratedComponentManagerHolder {
    public volatile ServiceComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override // androidx.media3.session.MediaSessionService, android.app.Service
    public void onCreate() {
        // The injected flag limits the component lookup to once per instance, even if onCreate is
        // reached again.
        if (!this.injected) {
            this.injected = true;
            RssPlaybackEntryPoint entryPoint = (RssPlaybackEntryPoint) generatedComponent();
            RssPlaybackService service = (RssPlaybackService) UnsafeCasts.unsafeCast(this);
            entryPoint.getClass();
        }
        super.onCreate();
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ServiceComponentManager componentManager() {
        // This is double-checked locking. The volatile field lets the unlocked read see a fully
        // built manager, and the second check stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }
}
