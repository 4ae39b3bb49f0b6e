/*
 * An abstract Hilt component for fragment scope with no members of its own; it joins the fragment
 * component with the entry points Hilt uses for default ViewModel factories and for building view
 * components that belong to a fragment.
 */
package app.core;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class HiltFragmentComponent implements FragmentComponent,
                                                       DefaultViewModelFactories.FragmentEntryPoint,
                                                       ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
                                                       GeneratedComponent
{
}
