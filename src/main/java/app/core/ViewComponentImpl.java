/*
 * Empty type that meets both the view and view-with-fragment component interfaces and holds no
 * bindings or state.
 */
package app.core;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

public final class ViewComponentImpl implements ViewComponent, GeneratedComponent, ViewWithFragmentComponent {
}
