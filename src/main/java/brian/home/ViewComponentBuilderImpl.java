/*
 * Builds an empty ViewComponentImpl for both view component kinds, after requiring that a View was
 * set.
 */
package brian.home;

import android.view.View;

import dagger.internal.Preconditions;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

/** Builds both the plain view component and the view-with-fragment component. */
public final class ViewComponentBuilderImpl implements ViewComponentBuilder, ViewWithFragmentComponentBuilder {
	public View view;

	@Override
	public ViewComponentImpl build() {
		Preconditions.checkBuilderRequirement(this.view, View.class);
		return new ViewComponentImpl();
	}

	@Override
	public ViewComponentBuilderImpl view(View view) {
		// Throws NullPointerException on a null view at once; the stored view is only checked in
		// build and never reaches the component.
		view.getClass();
		this.view = view;
		return this;
	}
}
