package app.theme5;

public final class ThemeShelfSpineCompanion {
   /**
    * Returns ThemeShelfSpineSerializer.INSTANCE, the serializer ThemeShelfSpine.Companion exposes.
    */
   public final ed.a_2 serializer() {
      return ThemeShelfSpineSerializer.INSTANCE;
   }
}
