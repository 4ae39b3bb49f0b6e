package app.core;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

import wallpaper.WallpaperReceiver;

/**
 * Hilt entry point on the singleton component, tied to WallpaperReceiver. It declares no
 * methods.
 */
@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = WallpaperReceiver.class)
@GeneratedEntryPoint
public interface WallpaperReceiverEntryPoint {
}
