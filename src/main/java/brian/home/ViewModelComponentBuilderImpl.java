/*
 * Builds a ViewModelComponentImpl once both of its inputs are set. Callers pass a SavedStateHandle
 * and a ViewModelLifecycle through the setters, then call build. build checks both and fills the
 * component's seventeen view-model providers with SwitchingProviders over the singleton component.
 * The two inputs are checked but not handed to the component.
 */
package brian.home;

import androidx.lifecycle.SavedStateHandle;
import dagger.internal.Preconditions;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

public final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
	/**
	 * Holds the singleton component; every view-model provider built below reads it.
	 */
	public final ApplicationComponentImpl2 activityComponent;
	public SavedStateHandle savedStateHandle;
	public ViewModelLifecycle viewModelLifecycle;

	public ViewModelComponentBuilderImpl(ApplicationComponentImpl2 activityComponent, ActivityRetainedComponentImpl retainedComponent) {
		this.activityComponent = activityComponent;
	}

	@Override
	public ViewModelComponent build() {
		// Each required value goes to checkBuilderRequirement with its type before anything is built.
		Preconditions.checkBuilderRequirement(this.savedStateHandle, SavedStateHandle.class);
		// Calling build before either setter has run throws IllegalStateException from
		// checkBuilderRequirement.
		Preconditions.checkBuilderRequirement(this.viewModelLifecycle, ViewModelLifecycle.class);
		ViewModelComponentImpl viewModelComponent = new ViewModelComponentImpl();
		// Ids 0 to 16 go to viewModelProvider1 to viewModelProvider17 in order, so id n serves
		// provider n+1. These ids overlap the singleton ids, which pass 0 as the third argument,
		// so only the 1 tells a view-model provider from a singleton one. Each build makes new
		// providers.
		viewModelComponent.viewModelProvider1 = new SwitchingProvider(this.activityComponent, 0, 1);
		viewModelComponent.viewModelProvider2 = new SwitchingProvider(this.activityComponent, 1, 1);
		viewModelComponent.viewModelProvider3 = new SwitchingProvider(this.activityComponent, 2, 1);
		viewModelComponent.viewModelProvider4 = new SwitchingProvider(this.activityComponent, 3, 1);
		viewModelComponent.viewModelProvider5 = new SwitchingProvider(this.activityComponent, 4, 1);
		viewModelComponent.viewModelProvider6 = new SwitchingProvider(this.activityComponent, 5, 1);
		viewModelComponent.viewModelProvider7 = new SwitchingProvider(this.activityComponent, 6, 1);
		viewModelComponent.viewModelProvider8 = new SwitchingProvider(this.activityComponent, 7, 1);
		viewModelComponent.viewModelProvider9 = new SwitchingProvider(this.activityComponent, 8, 1);
		viewModelComponent.viewModelProvider10 = new SwitchingProvider(this.activityComponent, 9, 1);
		viewModelComponent.viewModelProvider11 = new SwitchingProvider(this.activityComponent, 10, 1);
		viewModelComponent.viewModelProvider12 = new SwitchingProvider(this.activityComponent, 11, 1);
		viewModelComponent.viewModelProvider13 = new SwitchingProvider(this.activityComponent, 12, 1);
		viewModelComponent.viewModelProvider14 = new SwitchingProvider(this.activityComponent, 13, 1);
		viewModelComponent.viewModelProvider15 = new SwitchingProvider(this.activityComponent, 14, 1);
		viewModelComponent.viewModelProvider16 = new SwitchingProvider(this.activityComponent, 15, 1);
		viewModelComponent.viewModelProvider17 = new SwitchingProvider(this.activityComponent, 16, 1);
		return viewModelComponent;
	}

	@Override
	public ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
		// getClass() throws NullPointerException on a null argument at once, so a null never
		// reaches build.
		savedStateHandle.getClass();
		this.savedStateHandle = savedStateHandle;
		return this;
	}

	@Override
	public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
		viewModelLifecycle.getClass();
		this.viewModelLifecycle = viewModelLifecycle;
		return this;
	}
}
