/*
 * An abstract Hilt component for ViewModel scope with no members; it joins the ViewModel component
 * with the entry point that supplies ViewModel factories.
 */
package app.core;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public abstract class HiltViewModelComponent implements ViewModelComponent,
                                                       HiltViewModelFactory.ViewModelFactoriesEntryPoint,
                                                       GeneratedComponent
{
}
