/*
 * Empty Hilt entry point installed in the activity component for HomeRouterActivity;
 * HomeActivityComponent implements it.
 */
package brian.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = HomeRouterActivity.class)
public interface HomeRouterEntryPoint {
}
