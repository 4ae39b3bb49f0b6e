package config;

public final class WallpaperScreensConfigCompanion {

   public final ed.a_2 serializer() {
      // Returns the shared serializer singleton; no new instance per call.
      return JarnWallpaperScreensConfigSerializer.INSTANCE;
   }
}
