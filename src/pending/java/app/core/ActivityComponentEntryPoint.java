/*
 * Abstract base for the activity-scoped Hilt component, joining the activity component with the
 * view-model factory, fragment and view component builder entry points and the ActivityEntryPoint
 * and PriteNexResultsEntryPoint interfaces.
 */
package app.core;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import app.ui.search.PriteNexResultsEntryPoint;

public abstract class ActivityComponentEntryPoint implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent, ActivityEntryPoint, PriteNexResultsEntryPoint {
}
