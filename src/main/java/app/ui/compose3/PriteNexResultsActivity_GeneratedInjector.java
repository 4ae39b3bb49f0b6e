package app.ui.compose3;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import jr.brian.home.esde.ui.PriteNexResultsActivity;

/**
 * Hilt entry point for PriteNexResultsActivity, installed in the activity component. It declares
 * no methods.
 */
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = PriteNexResultsActivity.class)
@GeneratedEntryPoint
public interface PriteNexResultsActivity_GeneratedInjector {}
