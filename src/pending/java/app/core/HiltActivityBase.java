/*
 * Abstract activity base that owns a lazily created Hilt ActivityComponentManager and exposes it
 * as the activity's generated component. Every accessor goes through ensureComponentManager, so
 * the manager exists on first use whichever method runs first. onCreate and onDestroy set up and
 * clear the manager's saved-state handle holders, each after the superclass call.
 */
package app.core;

import android.os.Bundle;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.lifecycle.ViewModelProvider.Factory;

public abstract class HiltActivityBase extends androidx.activity.ComponentActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that a manager built under the lock by one thread is fully visible to other
     * threads reading it outside the lock.
     */
    public volatile ActivityComponentManager activityComponentManager;
    public boolean injected = false;
    /**
     * Monitor for creating the manager; this class never reassigns it, so every thread in
     * ensureComponentManager locks the same object.
     */
    public Object lock = new Object();
    // Both variants share the same behaviour; the value only tells them apart.
    public final int type;

    public HiltActivityBase(int i) {
        this.type = i;
    }

    /**
     * Returns Hilt's activity view-model factory built over the factory read from t.
     */
    @Override
    public final Factory a() {
        switch (this.type) {
            case 0:
                return DefaultViewModelFactories.getActivityFactory(this, (Factory) t.getValue());
            default:
                return DefaultViewModelFactories.getActivityFactory(this, (Factory) t.getValue());
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final GeneratedComponentManager componentManager() {
        switch (this.type) {
            case 0:
                return ensureComponentManager();
            default:
                return ensureComponentManager();
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        switch (this.type) {
            case 0:
                return ensureComponentManager().generatedComponent();
            default:
                return ensureComponentManager().generatedComponent();
        }
    }

    public final ActivityComponentManager ensureComponentManager() {
        switch (this.type) {
            case 0:
                // The unlocked check skips locking once the manager exists; the second check
                // inside the lock stops two threads that both saw null from creating two managers.
                if (this.activityComponentManager == null) {
                    synchronized (this.lock) {
                        if (this.activityComponentManager == null) {
                            this.activityComponentManager = new ActivityComponentManager(this);
                        }
                    }
                }
                return this.activityComponentManager;
            default:
                if (this.activityComponentManager == null) {
                    synchronized (this.lock) {
                        if (this.activityComponentManager == null) {
                            this.activityComponentManager = new ActivityComponentManager(this);
                        }
                    }
                }
                return this.activityComponentManager;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        switch (this.type) {
            case 0:
                super.onCreate(bundle);
                // The holders are set up only after super.onCreate has run, and onDestroy clears
                // them only after super.onDestroy.
                ensureComponentManager().initSavedStateHandleHolders();
                return;
            default:
                super.onCreate(bundle);
                ensureComponentManager().initSavedStateHandleHolders();
                return;
        }
    }

    @Override
    public void onDestroy() {
        switch (this.type) {
            case 0:
                super.onDestroy();
                ensureComponentManager().clearSavedStateHandleHolders();
                return;
            default:
                super.onDestroy();
                ensureComponentManager().clearSavedStateHandleHolders();
                return;
        }
    }
}
