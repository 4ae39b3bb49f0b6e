package brian.home;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

import wallpaper.WallpaperReceiver;

/**
 * Hilt entry point for WallpaperReceiver, installed in the singleton component.
 */
@OriginatingElement(topLevelClass = WallpaperReceiver.class)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface WallpaperReceiverEntryPoint {
}
