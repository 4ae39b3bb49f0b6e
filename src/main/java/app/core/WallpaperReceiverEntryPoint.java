package app.core;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

import brian.home.WallpaperActionReceiver;

/**
 * Hilt entry point on the singleton component, tied to WallpaperActionReceiver. It declares no
 * methods.
 */
@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = WallpaperActionReceiver.class)
@GeneratedEntryPoint
public interface WallpaperReceiverEntryPoint {
}
