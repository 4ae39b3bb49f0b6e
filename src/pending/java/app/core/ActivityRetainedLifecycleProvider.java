package app.core;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;

import z5.c_2;

public final class ActivityRetainedLifecycleProvider implements c_2 {
    @Override
    public final Object get() {
        // Builds the activity-retained lifecycle through Hilt's factory on every get call.
        return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
    }
}
