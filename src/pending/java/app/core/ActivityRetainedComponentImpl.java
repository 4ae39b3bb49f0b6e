/*
 * Activity-retained Hilt component: it creates builders for child activity components that carry
 * the same app component and a parent link, and it exposes the retained lifecycle from an injected
 * provider. component, parentComponent and lifecycleProvider must all be assigned before either
 * method is called.
 */
package app.core;

import app.builders.ActivityComponentBuilderImpl;

import dagger.internal.Provider;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

import java.lang.invoke.VarHandle;

public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
    public AppComponent component;
    public ActivityRetainedComponentImpl parentComponent;
    public Provider lifecycleProvider;

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        AppComponent appComponent = this.component;
        ActivityRetainedComponentImpl activityRetainedComponentImpl = this.parentComponent;
        ActivityComponentBuilderImpl builder = new ActivityComponentBuilderImpl(1);
        builder.appComponent = appComponent;
        builder.retainedComponent = activityRetainedComponentImpl;
        // Store-store fence makes both field writes visible before the builder reference reaches
        // another thread.
        VarHandle.storeStoreFence();
        return builder;
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // Casts whatever the provider yields; a provider of another type would throw
        // ClassCastException here.
        return (ActivityRetainedLifecycle) this.lifecycleProvider.get();
    }
}
