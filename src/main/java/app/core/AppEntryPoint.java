package app.core;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

import brian.home.BrirevanApplication;

/**
 * Hilt entry point on the singleton component, tied to BrirevanApplication. It declares no
 * methods.
 */
@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = BrirevanApplication.class)
@GeneratedEntryPoint
public interface AppEntryPoint {
}
