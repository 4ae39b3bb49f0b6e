package brian.home;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;

/** Builds the fragment component of one fragment under its activity component. */
public final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
    public ApplicationComponentImpl activityComponent;
    public Fragment fragment;

    @Override
    public final FragmentComponentBuilder fragment(Fragment fragment) {
        // A null fragment throws here, not at build time.
        fragment.getClass();
        this.fragment = fragment;
        return this;
    }

    @Override
    public final FragmentComponent build() {
        Preconditions.checkBuilderRequirement(this.fragment, Fragment.class);
        FragmentComponentImpl component = new FragmentComponentImpl();
        component.activityComponent = this.activityComponent;
        return component;
    }
}
