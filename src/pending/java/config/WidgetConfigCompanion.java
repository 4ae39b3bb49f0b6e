package config;

public final class WidgetConfigCompanion {

   /**
    * Returns the shared serializer singleton; no new instance per call.
    */
   public final ed.a_2 serializer() {
      return WidgetConfigSerializer.INSTANCE;
   }
}
