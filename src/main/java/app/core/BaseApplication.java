/*
 * Application base that ties the app to a generated dependency component. componentManager() and
 * generatedComponent() expose the held manager and the component it produces, and onCreate runs
 * one-time injection setup before the superclass onCreate.
 */
package app.core;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import brian.home.BrirevanApplication;

public abstract class BaseApplication extends Application implements GeneratedComponentManagerHolder {
    public ApplicationComponentManager componentManager;
    public boolean injected;

    @Override
    public final GeneratedComponentManager componentManager() {
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        // Delegates to the manager on each call, so componentManager must be assigned first or
        // this throws NullPointerException.
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The injected flag makes the setup run at most once, even if onCreate is called again.
        if (!injected) {
            injected = true;
            AppEntryPoint appEntryPoint = (AppEntryPoint) this.componentManager.generatedComponent();
            BrirevanApplication application = (BrirevanApplication) UnsafeCasts.unsafeCast(this);
            appEntryPoint.getClass();
        }
        super.onCreate();
    }

}
