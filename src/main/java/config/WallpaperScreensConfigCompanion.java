/*
 * Returns the shared JarnWallpaperScreensConfigSerializer instance for WallpaperScreensConfig
 * lookups.
 */
package config;
import kotlinx.serialization.KSerializer;

public final class WallpaperScreensConfigCompanion {

   public final KSerializer serializer() {
      return JarnWallpaperScreensConfigSerializer.INSTANCE;
   }
}
