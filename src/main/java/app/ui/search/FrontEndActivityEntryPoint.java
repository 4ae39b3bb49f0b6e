/*
 * Marks FrontEndActivity for Hilt injection through an entry point in the activity component; the
 * interface declares no accessors of its own.
 */
package app.ui.search;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import jr.brian.home.esde.ui.FrontEndActivity;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = FrontEndActivity.class)
@GeneratedEntryPoint
public interface FrontEndActivityEntryPoint {
}
