package config;

public final class SettingsCompanion {

   public final ed.a_2 serializer() {
      // Returns the shared serializer singleton; no new instance per call.
      return SettingsSerializer.INSTANCE;
   }
}
