package config;

public final class FeatureSerializerCompanion {

   /**
    * Returns the shared serializer singleton; no new instance per call.
    */
   public final ed.a_2 serializer() {
      return FeatureSerializer.INSTANCE;
   }
}
