/*
 * Builder for the view component: a non-null View must be set first, then build passes the stored
 * view to l5.o and returns a new, empty component.
 */
package app.core;

import android.view.View;

import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

import app.nearby.internal.l5;

// One builder serves both the view and the view-with-fragment components.
public final class ViewComponentBuilderImpl implements ViewComponentBuilder, ViewWithFragmentComponentBuilder {
    public View view;

    @Override
    public ViewComponentBuilderImpl view(View view) {
        // Rejecting null here makes a null view fail when it is set rather than at build.
        if (view == null) throw new NullPointerException();
        this.view = view;
        return this;
    }

    @Override
    public ViewComponentImpl build() {
        l5.o(this.view, View.class);
        return new ViewComponentImpl();
    }

}
