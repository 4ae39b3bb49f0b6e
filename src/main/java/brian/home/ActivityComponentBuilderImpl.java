package brian.home;

import android.app.Activity;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds the activity component (ApplicationComponentImpl, whose singletonComponent ActivityInjector
 * reads) for one activity under a retained component. activity() must run before build().
 */
public final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
    public ApplicationComponentImpl2 singletonComponent;
    public ActivityRetainedComponentImpl retainedComponent;
    public Activity activity;

    @Override
    public final ActivityComponentBuilder activity(Activity activity) {
        // A null activity throws here, not at build time.
        activity.getClass();
        this.activity = activity;
        return this;
    }

    @Override
    public final ActivityComponent build() {
        Preconditions.checkBuilderRequirement(this.activity, Activity.class);
        ApplicationComponentImpl component = new ApplicationComponentImpl();
        component.singletonComponent = this.singletonComponent;
        component.retainedComponent = this.retainedComponent;
        component.activity = this.activity;
        return component;
    }
}
