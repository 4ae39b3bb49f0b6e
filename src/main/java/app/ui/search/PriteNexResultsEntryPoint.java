/*
 * Empty Hilt entry point installed in the activity component and linked to the results activity.
 * It declares no methods, so it exposes no bindings of its own.
 */
package app.ui.search;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import jr.brian.home.esde.ui.PriteNexResultsActivity;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = PriteNexResultsActivity.class)
@GeneratedEntryPoint
public interface PriteNexResultsEntryPoint {
}
