package config;

public final class CanvasGridDefaults {

   public final ed.a_2 serializer() {
      // Returns the shared serializer singleton; no new instance per call.
      return CanvasGridSerializer.INSTANCE;
   }
}
