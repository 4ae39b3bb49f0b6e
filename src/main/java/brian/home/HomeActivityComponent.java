package brian.home;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import app.ui.search.FrontEndActivityEntryPoint;
import app.ui.search.PriteNexResultsEntryPoint;

/**
 * Activity-scoped component that implements every activity entry point, including those for
 * HomeRouter, MainActivity, FrontEndActivity and PriteNexResults.
 */
public abstract class HomeActivityComponent implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent, HomeRouterEntryPoint, MainActivityEntryPoint, FrontEndActivityEntryPoint, PriteNexResultsEntryPoint {
}
