package app.theme5;

public final class ThemeColorSerializers {
   /**
    * Returns JarnCollectionConfigCompanion.INSTANCE as the serializer this accessor hands out.
    */
   public final ed.a_2 serializer() {
      return JarnCollectionConfigCompanion.INSTANCE;
   }
}
