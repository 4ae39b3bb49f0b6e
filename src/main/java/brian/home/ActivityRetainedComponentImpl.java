package brian.home;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Provider;

import java.lang.invoke.VarHandle;

/**
 * The activity-retained component that ThemeStore (the retained-component builder, kind 6) builds
 * under the singleton component; it outlives configuration changes and builds the activity
 * components.
 */
public final class ActivityRetainedComponentImpl extends HomeActivityRetainedComponent {
    public ActivityRetainedComponentImpl self;
    public ApplicationComponentImpl2 applicationComponent;
    public Provider lifecycleProvider;

    /**
     * Each call returns a new builder bound to this component and its singleton component; the
     * fence orders those writes before the builder is returned.
     */
    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        ActivityComponentBuilderImpl builder = new ActivityComponentBuilderImpl();
        builder.singletonComponent = this.applicationComponent;
        builder.retainedComponent = this.self;
        VarHandle.storeStoreFence();
        return builder;
    }

    /** lifecycleProvider is scoped by the builder, so every call gives the same lifecycle. */
    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) this.lifecycleProvider.get();
    }
}
