/*
 * Built by FragmentComponentBuilderImpl with only its activity component. View model factories are
 * delegated to that component, and view builders are created with no link.
 */
package brian.home;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import java.lang.invoke.VarHandle;

/** The fragment component: its view models come from the activity component it was built under. */
public final class FragmentComponentImpl extends HomeFragmentComponent {
    public ApplicationComponentImpl activityComponent;

    @Override
    public final ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
        ViewComponentBuilderImpl builder = new ViewComponentBuilderImpl();
        VarHandle.storeStoreFence();
        return builder;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Each call builds a fresh factory through the activity, so a fragment and its activity
        // use one key list.
        return this.activityComponent.getHiltInternalFactoryFactory();
    }
}
