package brian.home;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point for BrirevanApplication, installed in the singleton component.
 */
@OriginatingElement(topLevelClass = BrirevanApplication.class)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface ApplicationEntryPoint {
}
