/*
 * Base class for Hilt-style activities. It lazily builds one ActivityComponentManager per instance
 * and routes component lookups and the default ViewModel factory through that manager. It also
 * ties the manager's saved-state holder to the activity lifecycle: the constructor registers the
 * injector before any context exists, onCreate fills the holder after super.onCreate, and
 * onDestroy clears it.
 */
package brian.home;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider.Factory;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.activity.ComponentActivity;

public abstract class BaseActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;
    public Object lock = new Object();
    public boolean injected;
    public final int variant;

    public BaseActivity(int variant) {
        super();
        this.variant = variant;
        // The injector is registered as a context-available listener, so it runs during
        // super.onCreate, before the holder check below. It keeps this activity and the variant
        // passed to the constructor.
        ActivityInjector injector = new ActivityInjector(variant);
        injector.target = this;
        addOnContextAvailableListener(injector);
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory from super.getDefaultViewModelProviderFactory() with the Hilt activity factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the volatile read skips the lock once the field is set, and the
        // second check inside the lock stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityComponentManager component = getComponentManager();
        SavedStateHandleHolder holder = component.getSavedStateHandleHolder();
        // Extras are set only while the holder reports invalid, so a holder that is already valid
        // keeps its extras.
        if (holder.isInvalid()) {
            holder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityComponentManager component = getComponentManager();
        // Clearing runs after super.onDestroy and uses the same manager instance that onCreate
        // filled.
        component.getSavedStateHandleHolder().clear();
    }
}
