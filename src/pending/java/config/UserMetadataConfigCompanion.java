package config;

public final class UserMetadataConfigCompanion {

   /**
    * Returns the shared serializer singleton; no new instance per call.
    */
   public final ed.a_2 serializer() {
      return UserMetadataConfigSerializer.INSTANCE;
   }
}
