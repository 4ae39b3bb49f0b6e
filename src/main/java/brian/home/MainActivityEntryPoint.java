/*
 * Empty entry-point marker installed in ActivityComponent for MainActivity; ActivityInjector casts
 * the activity's generated component to it before reaching the singleton bindings.
 */
package brian.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(value = { ActivityComponent.class })
@OriginatingElement(topLevelClass = MainActivity.class)
@GeneratedEntryPoint
public interface MainActivityEntryPoint {
}
