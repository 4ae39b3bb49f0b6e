package config;

public final class ThemeConfigCompanion2 {

   public final ed.a_2 serializer() {
      // Returns the shared serializer singleton; no new instance per call.
      return ThemeConfigSerializer.INSTANCE;
   }
}
